/*
 * Carries two required non-null Double amounts, balance and intradayBalance.
 */
package com.pellator.domain.model.assets.stock

data class StockAccountBalanceResponse(
    val balance: Double,
    val intradayBalance: Double
)
