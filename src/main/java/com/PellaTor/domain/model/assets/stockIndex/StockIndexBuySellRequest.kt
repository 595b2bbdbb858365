/*
 * Inputs for a stock index buy or sell, including the PIN.
 */
package com.pellator.domain.model.assets.stockIndex

class StockIndexBuySellRequest(
    var amount: Double,
    var unitPrice: Double,
    var currency: String?,
    var currencyToIdr: Long,
    var pin: String?,
    var stockIndex: String?
)
