/*
 * Holds four non-null booleans, one each for limit price, stop price, stop loss and take profit.
 */
package com.pellator.domain.model.wallet.transactionHistory

data class GssAmendableFields(
    val limitPrice: Boolean,
    val stopPrice: Boolean,
    val stopLoss: Boolean,
    val takeProfit: Boolean
)
