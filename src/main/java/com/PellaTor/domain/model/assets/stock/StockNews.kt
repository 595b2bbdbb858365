/*
 * Describes one stock news item: text, image, source, link, timestamp and id, all nullable
 * strings.
 */
package com.pellator.domain.model.assets.stock

data class StockNews(

	val title: String?,
	val description: String?,
	val image: String?,
	val targetUrl: String?,
	val source: String?,
	val timestamp: String?,
	val id: String?,
	val sourceImage: String?,
)
