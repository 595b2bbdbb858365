/*
 * Holds a gold transaction response record as a Serializable bean in which every property starts
 * as null or zero.
 */
package com.pellator.domain.model.assets.gold.goldTransaction

import java.io.Serializable
import java.sql.Timestamp

class QuataRelResponseData : Serializable {
    var createdAt: Timestamp? = null
    var deliveryAddress: String? = null
    var deliveryFee = 0.0
    var fee = 0.0
    var goldAmount = 0.0
    var id: Long = 0
    /**
     * Unlike the other fees here, the insurance fee is a whole-number Long.
     */
    var insuranceFee: Long = 0
    var netAmount = 0.0
    var printingFee = 0.0
    var printingFeeType: String? = null
    var shippingMethod: String? = null
    var status: String? = null
    var unitPrice: Long = 0
    var userName: String? = null
}
