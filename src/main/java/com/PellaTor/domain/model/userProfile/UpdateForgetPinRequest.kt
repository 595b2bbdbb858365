/*
 * Holds pin, otp and emailOtp strings, all nullable and null by default.
 */
package com.pellator.domain.model.userProfile

data class UpdateForgetPinRequest(
    var pin: String? = null,
    var otp: String? = null,
    var emailOtp: String? = null
)
