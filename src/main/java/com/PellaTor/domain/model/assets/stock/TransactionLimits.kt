/*
 * Groups four nullable MarketOrder values, so callers must handle any of them being absent.
 */
package com.pellator.domain.model.assets.stock

data class TransactionLimits(
    val limitOrder: MarketOrder?,
    val marketOrder: MarketOrder?,
    val stopOrder: MarketOrder?,
    val stopLimitOrder: MarketOrder?
)
