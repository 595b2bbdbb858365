/*
 * Holds one global stock position as immutable values: boolean flags, plain Double figures,
 * nullable strings, nullable UserPositionItem values and an optional list of pocket breakdowns. It
 * has no logic of its own; as a data class it gets value-based equals, hashCode, copy and
 * toString.
 */
package com.pellator.domain.model.assets.stock.globalStock

/**
 * Every Double and most Boolean fields are non-null, so a missing number must still arrive as a
 * value; only the String, UserPositionItem, hideRealtimeFields and pocketDetails fields accept
 * null.
 */
data class GlobalStocksPositionResponse(
    val hideSection: Boolean,
    val hasAssetBalance: Boolean,
    val isPendingOrdersAvailable: Boolean,
    val lastDayWeightedCostPrice: Double,
    val displayQuantity: String?,
    val todaysChangePercent: Double,
    val unrealizedProfitPercent: Double,
    val quantity: UserPositionItem?,
    val intradayQuantity: Double,
    val intradayWeightedCost: Double,
    val marketValue: UserPositionItem?,
    val equityValue: UserPositionItem?,
    val averageBuyPrice: UserPositionItem?,
    val todaysProfit: UserPositionItem?,
    val unrealizedProfit: UserPositionItem?,
    val totalExposure: Double,
    val stockType: String?,
    val availableQuantity: UserPositionItem?,
    val lastDaysClosingPrice: Double,
    val lastDayClosePrice: Double,
    val weightedCost: Double,
    val yesterdaysQuantity: Double,
    val absoluteCost: Double,
    val hideRealtimeFields: Boolean?,
    val quantityFromReturns: Double,
    val totalTradingMarginUsed: Double,
    val pocketDetails: List<PocketDetails>?,
    val adpQuantity: Double,
    val quantityAvailableForSale: Double,
    val intradayQuantityAvailableForSale: Double
){
    /**
     * Each pocket repeats the top-level names weightedCost, yesterdaysQuantity and quantity, but
     * nothing here keeps pocket values consistent with the outer fields.
     */
    data class PocketDetails(
        val weightedCost: Double,
        val yesterdaysQuantity: Double,
        val quantity: Double
    )
}
