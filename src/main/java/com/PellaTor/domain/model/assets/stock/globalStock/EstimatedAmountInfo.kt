/*
 * Describes estimated-amount info, where only showInfoButton is non-null.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class EstimatedAmountInfo(
	val showInfoButton: Boolean,
	val title: String?,
	val description: String?
)
