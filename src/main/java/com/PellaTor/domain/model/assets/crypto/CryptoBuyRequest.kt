/*
 * Mutable request for a crypto order. Every field starts as null, so callers set only the values a
 * given order needs after creating it. Amounts, quantities and prices are all held as strings.
 */
package com.pellator.domain.model.assets.crypto

class CryptoBuyRequest {
    var amount: String? = null
    var transactionType: String? = null
    var transactionId: String? = null
    var stopPrice: String? = null
    var subOrderType: String? = null
    var limitPrice:String? = null
    var quoteId:String? = null
    var orderType:String? = null
    var cryptocurrency:String? = null
    var quantity:String? = null
    var unitPrice:String? = null
    var stopLossUnitPrice : String? = null
    var takeProfitUnitPrice : String? = null
    var signalId : String? = null
    /**
     * These are nullable Booleans, so an unset value stays distinct from an explicit false.
     */
    var removeStopLoss: Boolean? = null
    var removeTakeProfit: Boolean? = null
    var timeInForce: String? = null
}
