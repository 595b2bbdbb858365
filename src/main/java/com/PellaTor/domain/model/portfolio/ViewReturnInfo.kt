package com.pellator.domain.model.portfolio

/** The pocket a pocket-holdings page belongs to: its name and its spread rows. */
data class ViewReturnInfo(
    val assetName: String?,
    val portfolioSpreadInfo: List<PortfolioSpreadData>?,
)
