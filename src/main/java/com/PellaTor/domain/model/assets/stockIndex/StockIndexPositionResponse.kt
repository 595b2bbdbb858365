/*
 * Immutable snapshot of position figures for one stock index; every field is a non-null Double or
 * Boolean except the nullable reward description.
 */
package com.pellator.domain.model.assets.stockIndex

data class StockIndexPositionResponse(
    val hasAssetBalance: Boolean,
    val totalValue: Double,
    val todaysReturn: Double,
    val unrealisedGain: Double,
    val unrealisedGainPercentage: Double,
    val averageBuyPrice: Double,
    val quantityOwned: Double,
    val availableQuantity: Double,
    val lastDaysClosingPrice: Double,
    val rewardQuantity: Double,
    val rewardQuantityDescription: String?
)
