/*
 * Holds pin and oldPin strings, both nullable, mutable and null by default.
 */
package com.pellator.domain.model.userProfile

data class UpdatePinRequest(
    var pin: String? = null,
    var oldPin: String? = null
)
