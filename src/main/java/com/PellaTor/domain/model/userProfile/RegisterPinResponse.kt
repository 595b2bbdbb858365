/*
 * Wraps one nullable, mutable message string that is null by default.
 */
package com.pellator.domain.model.userProfile

data class RegisterPinResponse(
    var message: String? = null,
)
