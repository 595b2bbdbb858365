/*
 * Pairs a numeric KYC reply status with an optional message body.
 */
package com.pellator.domain.model.userProfile

data class PostKycResponse(
	var statusCode: Int = 0,
	var data: PostKycResponseData? = null
)
