/*
 * Read-only login details: an optional message, email and helper texts, plus emailVerified, which
 * defaults to false.
 */
package com.pellator.domain.model.onBoarding.login

data class LoginResponseData (
    val message: String? = null,
    val emailVerified: Boolean = false,
    val email: String? = null,
    val phoneHelperText: String? = null,
    val emailHelperText: String? = null
)
