/*
 * Holds a margin result: status, transaction type, quantity and display price.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class MarginCompletedResponse(
    val status: String?,
    val walletTransactionType: String?,
    val quantity: Double,
    val unitPriceForDisplay : Long
)
