/*
 * Carries the optional message text inside a KYC submission reply.
 */
package com.pellator.domain.model.userProfile

data class PostKycResponseData(
	var message: String? = null
)
