/*
 * Mutable wrapper that pairs a price precision with an optional current price and an optional
 * history list.
 */
package com.pellator.domain.model.assets.crypto

class CryptoPriceHistoryResponse {
    var pricePrecision: Int = 0
    var currentPrice: CryptoCurrentPrice? = null
    var priceHistory: ArrayList<CryptoPriceHistory>? = null
}
