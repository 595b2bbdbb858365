/*
 * Bundles execution price explanation text with an optional table of content data.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class ExecutionPriceDetails(
	val title: String?,
	val description: String?,
	val tableDescription: String?,
	val tableContent: TableContentData?
)
