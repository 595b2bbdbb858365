/*
 * Links a top mover's tile info to its price change and click action, each nullable.
 */
package com.pellator.domain.model.synoRio.feed

import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.synoRio.synoRioTiles.TileInfo

data class TopMoverItem(
    val tileInfo: TileInfo?,
    val priceChange: PercentageChange?,
    val clickAction: ClickAction?,
)
