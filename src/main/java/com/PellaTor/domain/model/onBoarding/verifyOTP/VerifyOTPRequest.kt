/*
 * A mutable request holder whose five string fields all start null until set.
 */
package com.pellator.domain.model.onBoarding.verifyOTP

class VerifyOTPRequest {

    var phone: String? = null

    var otp: String? = null

    var emailOtp: String? = null

    var messageMedium: String? = null

    var signature: String? = null
}
