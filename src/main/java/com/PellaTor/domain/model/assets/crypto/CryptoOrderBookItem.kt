/*
 * One row pairing a bid side with an ask side; every value may be null.
 */
package com.pellator.domain.model.assets.crypto

data class CryptoOrderBookItem(
    val bidLot: Double?,
    val bidPrice: Double?,
    val askLot: Double?,
    val askPrice: Double?
)
