package com.pellator.domain.model.assets.stockIndex

/**
 * Units of a stock index that the user holds.
 */
class StockIndexAccountBalanceResponse {
    var balance: Double = 0.0
}
