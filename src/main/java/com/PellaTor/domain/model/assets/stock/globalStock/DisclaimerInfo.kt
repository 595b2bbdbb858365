/*
 * Carries disclaimer text with an optional link and read-more label, all nullable.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class DisclaimerInfo(
	val text: String?,
	val url: String?,
	val readMore: String?
)
