/*
 * Holds one page of portfolio holdings: page and total page count, spread data, asset categories,
 * structure, status flags and footer.
 */
package com.pellator.domain.model.portfolio

import com.pellator.domain.model.synoRio.synoRioTiles.AssetCategory
import com.pellator.domain.model.synoRio.synoRioTiles.SeeAll

/**
 * Only three fields default to null; all others must be passed explicitly.
 */
data class PortfolioHoldingsResponse(
    val totalValueAndProfit: List<PortfolioSpreadData>? = null,
    val totalPageCount: Int,
    val page: Int,
    val assetCategories: List<AssetCategory>? = null,
    val structure: List<SeeAll>?,
    val hasPortfolio: Boolean?,
    val hasHoldings: Boolean?,
    val hasFirstOrder: Boolean?,
    val hasPocketPortfolio: Boolean?,
    val footer: String?,
    val viewReturnInfo: ViewReturnInfo? = null,
)
