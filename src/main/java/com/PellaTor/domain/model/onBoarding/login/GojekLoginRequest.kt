/*
 * Pairs optional code and redirectUrl strings; both default to null, so either may be omitted.
 */
package com.pellator.domain.model.onBoarding.login

data class GojekLoginRequest(var code: String? = null, var redirectUrl: String? = null)
