/*
 * Wraps a single optional accessToken; data class equality compares only that token.
 */
package com.pellator.domain.model.onBoarding.login

data class SocialLoginRequest(var accessToken: String? = null)
