/*
 * Gathers the summary's lists and nested objects into one data class; most properties are var, so
 * sections can be reassigned after construction.
 */
package com.pellator.domain.model.portfolio

import com.pellator.domain.model.assets.gold.goldHome.GoldCardItem

/**
 * No parameter has a default, so all fourteen must be supplied; usdYeildBanner alone is read-only.
 */
data class PortfolioSummaryResponse(
    var position: MutableList<PortfolioSpreadData?>?,
    var assetClassAllocation: MutableList<PortfolioSpreadData?>?,
    var pnl: MutableList<PortfolioSpreadData?>?,
    var cashCurrencyExposure: List<PortfolioCashCurrencyExposure?>?,
    var currentValue: CurrentValue?,
    var realisedGain: RealisedGain?,
    var footer: String?,
    var currencyConversionDescription: String?,
    var holdingPeriodDescription: String?,
    var assetClassAllocationInfo: AssetAllocationInfo?,
    var banner: PortfolioBanner?,
    val usdYeildBanner: GoldCardItem?,
    var showOverview: Boolean,
    var showPerformance: Boolean

)
