/*
 * Immutable data class bundling a crypto position's balances, returns and quantities as Double
 * values, together with display flags and a price precision.
 */
package com.pellator.domain.model.assets.crypto

/**
 * Only rewardQuantityDescription is nullable, so every other value must be supplied at
 * construction.
 */
data class CryptoPositionResponse(

    val hasAssetBalance: Boolean,

    val totalValue: Double,

    val todaysReturn: Double,

    val unrealisedGain: Double,

    val unrealisedGainPercentage: Double,

    val averageBuyPrice: Double,

    val quantityOwned: Double,

    val availableQuantity: Double,

    val availableForSale: Double,

    val rewardQuantity: Double,

    val inReviewQuantity: Double,

    val lastDaysClosingPrice: Double,

    val rewardQuantityDescription: String?,

    val pricePrecision: Int,

    val showTransactionHistory: Boolean,

    val showInReviewPage: Boolean,

    val pocketBalance: Double,

    val pendingBalance: Double,
)
