/*
 * Mutable price snapshot for one crypto asset. It holds mid, buy-back and sell prices, their
 * order-book counterparts and change figures. Numbers default to 0.0 and isStalePrice defaults to
 * false.
 */
package com.pellator.domain.model.assets.crypto

import java.sql.Timestamp

class CryptoCurrentPrice {
    var partnerPriceId : Int = 0
    var midPrice : Double = 0.0
    var buyBackPrice: Double = 0.0
    var sellPrice : Double = 0.0
    var sellPriceCheck : String? = null
    var buyBackPriceCheck : String? = null
    var isStalePrice : Boolean = false
    var weightedAveragePrice : Double = 0.0
    var priceChange : Double = 0.0
    var priceChangePercent : Double = 0.0
    var midPriceByOrderBook : Double = 0.0
    var buyBackPriceByOrderBook: Double = 0.0
    var sellPriceByOrderBook : Double = 0.0
    /**
     * This stays null until assigned, since nothing in this class sets it.
     */
    var updatedAt : Timestamp? = null
}
