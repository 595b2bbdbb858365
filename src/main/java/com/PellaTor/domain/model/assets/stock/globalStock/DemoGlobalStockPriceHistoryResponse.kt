/*
 * The price history list and expected point count may be null, but both reference prices are
 * always required.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class DemoGlobalStockPriceHistoryResponse(
    val priceHistory: List<GlobalStockPriceHistory>?,
    val lastDayClosingPrice: Double,
    val pastDayPrice: Double,
    val maxPointsExpected: Double?
)
