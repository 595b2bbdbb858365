/*
 * Mutable record of transaction fields: seven are nullable strings, amounts and quantities are
 * text while limitPrice is numeric, and isConnected, stopLoss and takeProfit default to false or
 * 0.0.
 */
package com.pellator.domain.model.wallet.transactionHistory

data class MetaInfo(
    var orderType: String?,
    var executionPercentage: Double,
    var status: String?,
    var transactionAmount: String?,
    var transactionQuantity: String?,
    var limitPrice: Double,
    var displayOrderType: String?,
    var isConnected:Boolean = false,
    var stopLoss:Double = 0.0,
    var takeProfit:Double = 0.0,
    var stopLossPrice:String?,
    var takeProfitPrice:String?
)
