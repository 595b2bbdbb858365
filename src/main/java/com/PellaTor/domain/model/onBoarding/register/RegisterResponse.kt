/*
 * Registration result with status code, optional message data, success flag and error message, all
 * defaulted.
 */
package com.pellator.domain.model.onBoarding.register

data class RegisterResponse(
    var statusCode: Int = 0,
    var data: RegisterResponseData? = null,
    var success : Boolean = false,
    var errorMessage : String? = null
)
