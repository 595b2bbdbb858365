/*
 * Carries a stock index price quote: units, totals in the index currency and as totalPriceIdr, the
 * currencyToIdr rate, fee and forex details. Every setter is private, so code outside the class
 * can read these fields but never assign them.
 */
package com.pellator.domain.model.assets.stockIndex

import com.pellator.domain.model.wallet.usd.ForexPrice

class CalculateStockIndexPriceResponse {
    var currencyToIdr: Long = 0L
        private set
    var stockIndexUnits: Double = 0.0
        private set
    var totalPrice: Double = 0.0
        private set
    var totalPriceIdr: Long = 0L
        private set
    /**
     * Not a parameter of the full constructor, so a quote built that way keeps it null.
     */
    var transactionType: String? = null
        private set
    var stockIndexPrice: StockIndexPrice? = null
        private set
    var transactionFee: TransactionFeeDetails? = null
        private set
    var forexPrice: ForexPrice? = null
        private set
    var stockIndexCurrencySymbol: String? = null
        private set
    var nextRecalculation: Long? = null
        private set
    var balanceDeduct: Double? = null
        private set

    /**
     * Leaves every field at its default, zero or null.
     */
    constructor()

    /** A quote with every field given (the confirmation screen copies one with a new unit price). */
    constructor(
        stockIndexUnits: Double,
        stockIndexCurrencySymbol: String?,
        currencyToIdr: Long,
        nextRecalculation: Long?,
        totalPrice: Double,
        totalPriceIdr: Long,
        stockIndexPrice: StockIndexPrice?,
        forexPrice: ForexPrice?,
        transactionFee: TransactionFeeDetails?,
        balanceDeduct: Double?
    ) {
        // Copies each argument as given, with no conversion, so totalPriceIdr is not rederived
        // from totalPrice and currencyToIdr.
        this.stockIndexUnits = stockIndexUnits
        this.stockIndexCurrencySymbol = stockIndexCurrencySymbol
        this.currencyToIdr = currencyToIdr
        this.nextRecalculation = nextRecalculation
        this.totalPrice = totalPrice
        this.totalPriceIdr = totalPriceIdr
        this.stockIndexPrice = stockIndexPrice
        this.forexPrice = forexPrice
        this.transactionFee = transactionFee
        this.balanceDeduct = balanceDeduct
    }
}
