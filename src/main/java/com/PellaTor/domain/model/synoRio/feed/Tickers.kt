/*
 * Describes one ticker; priceInfo alone is var, so its price can be replaced in place while
 * identity fields stay fixed.
 */
package com.pellator.domain.model.synoRio.feed

import com.pellator.domain.model.synoRio.ClickAction

data class Tickers(
    val id: String?,
    val displaySymbol: String?,
    val assetId: String?,
    val name: String?,
    val category: String?,
    var priceInfo: TickerPriceItem?,
    val shouldShowOnAssetPage: Boolean?,
    val color: String?,
    val clickAction: ClickAction?,
)
