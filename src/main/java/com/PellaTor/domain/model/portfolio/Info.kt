/*
 * Groups four nullable text fields and is Serializable, so instances can pass through Java object
 * serialization.
 */
package com.pellator.domain.model.portfolio

import java.io.Serializable

data class Info (
    var title: String?,
    var description: String?,
    var formula: String?,
    var tnc: String?
) : Serializable
