/*
 * Carries the inputs of a stock order: amount, unit price, quantity, order and time-in-force
 * kinds, optional stop and profit levels, leverage and signal ids.
 */
package com.pellator.domain.model.assets.stock.globalStock

import java.math.BigDecimal

/**
 * Only the sub-type, stop, profit, trading-hours and intraday fields default to null; all others
 * must be passed, and amount, unitPrice and quantity cannot be null.
 */
data class GlobalStockBuyRequest(
    var orderType: String?,
    var amount: BigDecimal,
    var unitPrice: BigDecimal,
    var quantity: Double,
    var timeInForce: String?,
    var stockId: Long?,
    var transactionType: String?,
    var orderSubType: String? = null,
    var stopLoss: BigDecimal? = null,
    var takeProfit: BigDecimal? = null,
    var stopPrice: BigDecimal? = null,
    var leverage: Double?,
    var tradingHours: String? = null,
    var signalId: String?,
    var isIntradayLeverage: Boolean? = null,
    var analystSignalId : String?,
)
