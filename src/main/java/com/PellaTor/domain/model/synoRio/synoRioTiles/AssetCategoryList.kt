/*
 * Holds the data for one asset category tile, including its title, click action, logos, banners,
 * display settings and price fields.
 */
package com.pellator.domain.model.synoRio.synoRioTiles

import com.pellator.domain.model.assets.AssetBanner
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.synoRio.feed.TickerDisplay

/**
 * isNew, viewType, lastPrice and bucketCode have no defaults, so every caller must pass them,
 * bucketCode even when null; var fields can be changed later, which changes equals and hashCode.
 */
data class AssetCategoryList(
    val title: String? = null,
    val clickAction: ClickAction? = null,
    val info: TileInfo? = null,
    val name: String? = null,
    var group: String? = null,
    var logo: List<String>? = null,
    var isNew: Boolean,
    var display: TickerDisplay? = null,
    var assetCategory: String? = null,
    var banners: List<AssetBanner?>? = null,
    var position: Int? = null,
    val viewType: Int,
    var lastPrice: Double,
    val bucketCode: String?
)
