/*
 * Reports whether a PIN check succeeded, as one non-null boolean.
 */
package com.pellator.domain.model.userProfile

data class ValidatePinResponse(
    val success: Boolean
)
