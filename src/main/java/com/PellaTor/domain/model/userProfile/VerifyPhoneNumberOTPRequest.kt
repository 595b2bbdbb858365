/*
 * Pairs a phone number with an OTP code; both are nullable and default to null.
 */
package com.pellator.domain.model.userProfile

data class VerifyPhoneNumberOTPRequest(
    var phone: String? = null,
    var otp: String?=null
)
