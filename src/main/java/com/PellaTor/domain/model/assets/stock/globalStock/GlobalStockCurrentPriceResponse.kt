/*
 * Holds one price snapshot for a global stock: sell, buy-back, quote and mid prices,
 * extended-hours variants, turnover and volume, market-session flags, and display settings for
 * precision and toasts.
 */
package com.pellator.domain.model.assets.stock.globalStock

import com.pellator.domain.model.wallet.RdnAccountBalanceInformation

import java.sql.Timestamp

/**
 * Only delayedPricingPopup is a var and can be reassigned after construction. Extended-hours
 * prices, precision settings and dividendAmount are nullable and may be absent.
 */
data class GlobalStockCurrentPriceResponse(
    val id: String?,
    val globalStockId: Long,
    val source: String?,
    val sellPrice: Double,
    val buyBackPrice: Double,
    val quoteSellPrice: Double,
    val quoteBuyBackPrice: Double,
    val midPrice: Double,
    val rawPriceEventTime: String?,
    val success: Boolean,
    val turnover: Long,
    val volume: Long,
    val timestamp: Timestamp?,
    val priceStatus: String?,
    var delayedPricingPopup: List<RdnAccountBalanceInformation>?,
    val extendedHoursSellPrice: Double?,
    val extendedHoursBuyBackPrice: Double?,
    val extendedHoursMidPrice: Double?,
    val isPreMarketOpen: Boolean,
    val isPostMarketOpen: Boolean,
    val pricePrecision: Int?,
    val inputPricePrecision: InputPricePrecision?,
    val inputPriceToast: String?,
    val dividendAmount: Double?
)
