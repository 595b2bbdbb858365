/*
 * Holds an order review's lot size, price, types, estimated fee and total; all nullable.
 */
package com.pellator.domain.model.assets.stock

data class IndoStockBuySellReview(
    val lotSize: Int?,
    val price: Double?,
    val orderType: String?,
    val orderExpiryType: String?,
    val transactionType: String?,
    val estimatedFee: Double?,
    val estimatedTotal: Double?,
    val info: String?
)
