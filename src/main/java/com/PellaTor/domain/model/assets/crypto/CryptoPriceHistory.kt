/*
 * Mutable holder for one price-history entry: open, high, low and close values as Long for the
 * sell, buy-back and mid series, each with a Double close price.
 */
package com.pellator.domain.model.assets.crypto

import java.sql.Timestamp

class CryptoPriceHistory {
    var cryptoCurrencyId: Int = 0
    var partnerId: Int = 0
    var priceStatDate: Timestamp? = null
    var startTime: Timestamp? = null
    /**
     * Unset Long fields stay at zero, so they look the same as a real zero.
     */
    var openSell: Long = 0
    var highSell: Long = 0
    var lowSell: Long = 0
    var closeSell: Long = 0
    var closeSellPrice: Double = 0.0

    var openBuyBack: Long = 0
    var highBuyBack: Long = 0
    var lowBuyBack: Long = 0
    var closeBuyBack: Long = 0
    var closeBuyBackPrice: Double = 0.0

    var openMid: Long = 0
    var highMid: Long = 0
    var lowMid: Long = 0
    var closeMid: Long = 0
    var closeMidPrice: Double = 0.0

    var createdDate: Timestamp? = null
}
