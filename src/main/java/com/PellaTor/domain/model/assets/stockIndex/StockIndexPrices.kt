/*
 * Same fields and defaults as StockIndexPrice, but the two classes are separate types with no
 * shared parent.
 */
package com.pellator.domain.model.assets.stockIndex

import java.sql.Timestamp

class StockIndexPrices {
    var buyBackPrice: Double = 0.0
    var midPrice: Double = 0.0
    var partnerPriceId: Int = 0
    var sellPrice: Double = 0.0
    var updatedAt: Timestamp? = null
}
