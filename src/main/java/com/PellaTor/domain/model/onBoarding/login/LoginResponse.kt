/*
 * Pairs an integer statusCode, defaulting to 0, with optional LoginResponseData nested under data.
 */
package com.pellator.domain.model.onBoarding.login

data class LoginResponse(
    var statusCode: Int = 0,
    var data: LoginResponseData? = null
)
