/*
 * Mutable open, high, low and close values for mid, sell and buy-back prices, plus identifiers and
 * timestamps; every price starts at 0.0, so an unset price can't be told from a real zero.
 */
package com.pellator.domain.model.assets.stockIndex

import java.sql.Timestamp

class StockIndexPriceHistory {
    var closeBuyBackPrice: Double = 0.0
    var closeMidPrice: Double = 0.0
    var closeSellPrice: Double = 0.0
    var createdDate: Timestamp? = null
    var highBuyBackPrice: Double = 0.0
    var highMidPrice: Double = 0.0
    var highSellPrice: Double = 0.0
    /**
     * The id is a nullable String, while partnerId and stockIndexId are Ints defaulting to 0.
     */
    var id: String? = null
    var lowBuyBackPrice: Double = 0.0
    var lowMidPrice: Double = 0.0
    var lowSellPrice: Double = 0.0
    var openBuyBackPrice: Double = 0.0
    var openMidPrice: Double = 0.0
    var openSellPrice: Double = 0.0
    var partnerId: Int = 0
    var priceStatDate: Timestamp? = null
    var startTime: Timestamp? = null
    var stockIndexId: Int = 0

}
