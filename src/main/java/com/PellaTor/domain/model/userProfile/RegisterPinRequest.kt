/*
 * Holds a pin and its confirmPin, both nullable, mutable and null by default.
 */
package com.pellator.domain.model.userProfile

data class RegisterPinRequest(
    var pin: String? = null,
    var confirmPin: String? = null
)
