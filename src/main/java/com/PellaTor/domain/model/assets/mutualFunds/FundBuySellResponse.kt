/*
 * Record of a single fund buy or sell transaction with its pricing, status, bank details and
 * follow-up actions.
 */
package com.pellator.domain.model.assets.mutualFunds

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.sql.Timestamp

/**
 * The no-argument constructor and field initialisers mean a key absent from JSON leaves 0, 0.0 or
 * null, not a missing marker.
 */
class FundBuySellResponse: Serializable {
    var accountId: Int = 0
    var actions: List<Action>? = null
    var adminFee: Int = 0
    var clientId: Int = 0
    var createdAt: Timestamp? = null
    var estimatedQuantity: Double = 0.toDouble()
    var estimatedUnitPrice: Double = 0.toDouble()
    var finalPrice: Double = 0.toDouble()
    var fundId: Int = 0
    var fundSellType: String? = null

    /**
     * The id is a Long, while every other id field here is an Int.
     */
    var id: Long = 0

    var info: Info? = null

    var matched: String? = null
    var partnerId: Int = 0
    var paymentChannel: String? = null

    @SerializedName("payment_type")
    var paymentType: String? = null

    var quantity: Double = 0.toDouble()
    var refId: String? = null
    var rejectionReason: String? = null
    var status: String? = null
    @SerializedName("status_message")
    var statusMessage: String? = null
    @SerializedName("transaction_status")
    var transactionStatus: String? = null
    var transactionType: String? = null
    var unitPrice: Double = 0.toDouble()
    var updatedAt: Timestamp? = null
    var userBankDetails: UserBankDetails? = null
    var userBankId: Int = 0
    var userId: Int = 0
    var userName: String? = null
    var vendorChannel: String? = null
}
