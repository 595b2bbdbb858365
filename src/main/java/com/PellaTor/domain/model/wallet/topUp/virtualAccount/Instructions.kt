/*
 * Models a titled list of instruction steps whose expanded state can change.
 */
package com.pellator.domain.model.wallet.topUp.virtualAccount

import java.io.Serializable

data class Instructions(
    val header: String?,
    val instructions: List<String?>?,
    var isExpanded: Boolean
) : Serializable
