/*
 * Mutable price snapshot held by SocketData; numeric fields default to zero and timestamps to
 * null, so unset fields read as zero, not null.
 */
package com.pellator.domain.model.socket

import java.sql.Timestamp

class SocketDataCurrentPrice {
    var buyBackPrice: Double = 0.0
    var createdAt: Timestamp? = null
    var cryptocurrencyId: Long = 0
    var effectiveSpread: Float = 0F
    var id: Long = 0
    var masterPriceId: Long = 0
    var midPrice: Double = 0.0
    var midPriceByOrderBook: Double = 0.0
    var partnerId: Long = 0
    var partnerSpreadId: Long = 0
    var priceChange: Double = 0.0
    var priceChangePercent: Double = 0.0
    var sellPrice: Double = 0.0
    var updatedAt: Timestamp? = null
}
