/*
 * Minimum and maximum transaction limits, with buy bounds as Long and sell bounds given both as
 * Double and as Long Idr values.
 */
package com.pellator.domain.model.assets.crypto

data class TransactionLimits(
    val minimumBuyAmount: Long,
    val minimumSellAmount: Double,
    val minimumSellAmountIdr: Long,
    val maximumBuyAmount: Long,
    val maximumSellAmount: Double,
    val maximumSellAmountIdr: Long,
)
