/*
 * Pairs two non-null totals with nullable bid and ask lists of price and quantity entries.
 */
package com.pellator.domain.model.assets.crypto

data class CryptoOrderBookData(
    val totalBidQuantity: Double,
    val totalAskQuantity: Double,
    val bids: List<CryptoOrderBookNewItem>?,
    val asks: List<CryptoOrderBookNewItem>?
)
