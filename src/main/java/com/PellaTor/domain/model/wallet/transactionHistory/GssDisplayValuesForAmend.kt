/*
 * Holds non-null Double values for take profit, stop loss, limit price and stop price, plus
 * nullable time-in-force and trading-hours strings.
 */
package com.pellator.domain.model.wallet.transactionHistory

data class GssDisplayValuesForAmend(
    val takeProfit: Double,
    val stopLoss: Double,
    val limitPrice: Double,
    val stopPrice: Double,
    val timeInForce: String?,
    val tradingHours: String?
)
