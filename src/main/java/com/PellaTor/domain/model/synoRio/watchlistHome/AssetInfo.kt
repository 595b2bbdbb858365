/*
 * Groups an asset's tile, section, click action, ticker display and position into one mutable
 * record.
 */
package com.pellator.domain.model.synoRio.watchlistHome

import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.synoRio.feed.TickerDisplay
import com.pellator.domain.model.synoRio.synoRioTiles.TileInfo

/**
 * lastPrice is the only parameter without a null default, so every construction must pass it and
 * the rest may be omitted.
 */
data class AssetInfo(
    var type: String? = null,
    var assetInfo: TileInfo? = null,
    var sectionInfo: SectionInfo? = null,
    var clickAction: ClickAction? = null,
    var display: TickerDisplay? = null,
    var lastPrice: Double,
    var position: Int? = null
)
