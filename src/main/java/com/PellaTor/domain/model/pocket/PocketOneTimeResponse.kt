/*
 * Immutable value holder for a one-time pocket buy response, pairing numeric balances and buy
 * limits with preformatted display strings.
 */
package com.pellator.domain.model.pocket

/**
 * Numeric fields are non-null, while text, lists and the popup may be null.
 */
data class PocketOneTimeResponse(
    val title: String?,
    val chipDetails: List<ChipDetail>?,
    val idrBalance: Long,
    val minimumBuyAmount: Double,
    val minimumBuyAmountFormatted: String?,
    val totalIdrBalance: Long,
    val usdBalance: Double,
    val idrBalanceFormatted: String?,
    val usdBalanceFormatted: String?,
    val totalUsdBalance: Double,
    val maximumBuyAmount: Double,
    val maximumBuyAmountFormatted: String?,
    val buyingPower: Double,
    val buyingPowerFormatted: String?,
    val buyingPowerPopup: BuyingPowerPopup?
)
