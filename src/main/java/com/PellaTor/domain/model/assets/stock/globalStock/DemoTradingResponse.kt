/*
 * Holds the optional sections of a demo trading response as one Serializable value.
 */
package com.pellator.domain.model.assets.stock.globalStock

import java.io.Serializable

/**
 * Both page tiles share one type, and so do both task banners.
 */
data class DemoTradingResponse(
	val explorePage: ExplorePage?,
	val firstPageTile: FirstPageTile?,
	val lastPageTile: FirstPageTile?,
	val taskOneBanner: TaskBanner?,
	val taskTwoBanner: TaskBanner?,
	val assetPage: AssetPage?,
	val assetTransactionPage: AssetTransactionPage?
) : Serializable
