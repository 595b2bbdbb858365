/*
 * Wraps one PIN string to send for checking; it is null unless set.
 */
package com.pellator.domain.model.userProfile

data class ValidatePinRequest(
    var pin: String? = null,
)
