/*
 * Immutable request value of five optional strings, each null unless passed.
 */
package com.pellator.domain.model.userProfile

data class EmailChangeModuleRequest(
    val email : String? = null,
    val passport : String? = null,
    val nik : String? = null,
    val country : String? = null,
    val token : String? = null
)
