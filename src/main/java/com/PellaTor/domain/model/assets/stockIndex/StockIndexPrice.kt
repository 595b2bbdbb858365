/*
 * Mutable price quote whose prices start at 0.0; updatedAt stays null until assigned.
 */
package com.pellator.domain.model.assets.stockIndex

import java.sql.Timestamp

class StockIndexPrice {
    var buyBackPrice: Double = 0.0
    var midPrice: Double = 0.0
    var partnerPriceId: Int = 0
    var sellPrice: Double = 0.0
    var updatedAt: Timestamp? = null
}
