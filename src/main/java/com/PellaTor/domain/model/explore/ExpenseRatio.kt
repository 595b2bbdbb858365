/*
 * Serializable pair of a ratio value and its color, both nullable strings.
 */
package com.pellator.domain.model.explore

import java.io.Serializable

data class ExpenseRatio (

    var value: String?,
    var valueColor :String ?
) : Serializable
