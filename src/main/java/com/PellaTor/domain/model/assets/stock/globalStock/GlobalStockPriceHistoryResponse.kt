/*
 * Groups chart data for a global stock into separate regular, pre-market and post-market price
 * series, each with a required previous-day closing price.
 */
package com.pellator.domain.model.assets.stock.globalStock

/**
 * The history lists and the chart-state fields may be null.
 */
data class GlobalStockPriceHistoryResponse(
    val marketPriceHistory: List<GlobalStockPriceHistory>?,
    val preMarketPriceHistory: List<GlobalStockPriceHistory>?,
    val postMarketPriceHistory: List<GlobalStockPriceHistory>?,
    val lastDayClosingPriceForRegMarket: Double,
    val lastDayClosingPriceForPreMarket: Double,
    val lastDayClosingPriceForPostMarket: Double,
    val maxPointsExpected: Double?,
    val oneDayMaxPointsExpectedByChartState: OneDayPriceChartState?,
    val priceChartState: String?
)
