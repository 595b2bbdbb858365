/*
 * Serializable record of one stock index buy or sell transaction, with ids, prices, status and
 * timestamps; each field starts as zero or null.
 */
package com.pellator.domain.model.assets.stockIndex

import java.io.Serializable
import java.sql.Timestamp

class StockIndexBuySellResponse : Serializable {
    var id = 0
    var userId = 0
    var clientId = 0
    var partnerId = 0
    var accountId = 0
    var stockIndexId = 0
    var partnerPriceId = 0
    var currency: String? = null
    var refId: String? = null
    var transactionType: String? = null
    var unitPrice = 0.0
    var quantity = 0.0
    var totalPrice = 0.0
    var totalPriceIdr: Long = 0
    var currencyToIdr: Long = 0
    var status: String? = null
    /**
     * Stored as an Int while the prices are Doubles.
     */
    var fee = 0
    var createdAt: Timestamp? = null
    var updatedAt: Timestamp? = null
}
