/*
 * Pairs ticker display figures with tile info and a click action, each nullable.
 */
package com.pellator.domain.model.synoRio.feed

import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.synoRio.synoRioTiles.TileInfo

data class TickerPriceItem(
    val display: TickerDisplay?,
    val tileInfo: TileInfo?,
    val clickAction: ClickAction?,
)
