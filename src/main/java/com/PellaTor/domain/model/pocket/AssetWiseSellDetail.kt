/*
 * Immutable per-asset sell data: price, quantity, whether selling is enabled, a trading halt and a
 * popup explaining why selling is disabled.
 */
package com.pellator.domain.model.pocket

/**
 * assetId is the one non-null field, so callers must null-check every other property.
 */
data class AssetWiseSellDetail(
    val assetCode: String?,
    val assetIcon: String?,
    val assetId: Long,
    val currentPrice: String?,
    val currency: String?,
    val enabledSell: Boolean?,
    val oneDayPriceChange: String?,
    val tradingHalt: TradingHalt?,
    val oneDayPriceChangeColor: String?,
    val percentage: String?,
    val quantity: Double?,
    val sellDisabledReason: PocketInfoPopUp?,
    val assetCategory: String?,
    val oneDayPriceArrowIcon: String?
)
