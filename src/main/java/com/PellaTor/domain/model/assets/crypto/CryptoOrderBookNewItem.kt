/*
 * A single non-null price and quantity, used as an entry in CryptoOrderBookData's bid and ask
 * lists.
 */
package com.pellator.domain.model.assets.crypto

data class CryptoOrderBookNewItem(
    val price: Double,
    val quantity: Double,
)
