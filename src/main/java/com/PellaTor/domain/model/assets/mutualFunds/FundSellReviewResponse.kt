/*
 * Serializable sell-review estimate: fees, estimated quantity and unit price, final price and bank
 * holder.
 */
package com.pellator.domain.model.assets.mutualFunds

import java.io.Serializable
import java.sql.Timestamp

class FundSellReviewResponse : Serializable {
    var fee: Long = 0
    var transferFee: String? = null
    var estimatedQuantity = 0.0
    var estimatedUnitPrice = 0.0
    /**
     * A java.sql.Timestamp that stays null until set.
     */
    var estimatedUnitPriceDate: Timestamp? = null
    var finalPrice = 0.0
    var bankHolder: String? = null
}
