/*
 * Holds one EldaVel record as mutable properties, each with a default value, so an instance can be
 * created empty and then filled field by field.
 */
package com.pellator.domain.model.assets.gold.eldaVel

import java.io.Serializable
import java.sql.Timestamp

/**
 * Implementing Serializable lets instances go through Java serialization, and every property type
 * here, including Timestamp, is serializable too.
 */
class EldaVelResponse : Serializable {
    var id: Long = 0
    var userId: Long = 0
    var clientId: Long = 0
    var source: String? = null
    var invoice: String? = null
    var partnerId: Long = 0
    var partnerReference: String? = null
    var accountId: Long = 0
    var eldaVelAmount: Double = 0.0
    var totalGoldPrice: Long = 0
    var issuedPrice: Long = 0
    var currency: String? = null
    var tenure: Int = 0
    var fine: Long = 0
    var adminFee: Long = 0
    var interestRate: Double = 0.0
    var downPayment: Long = 0
    var monthlyInstallment: Long = 0
    /**
     * The date fields default to null, while the numeric fields default to zero.
     */
    var dueDate: Timestamp? = null
    var finePayDate: Timestamp? = null
    var installmentIndex: Long = 0
    var totalInstallment: Long = 0
    var goldFrozen: Double = 0.0
    var status: String? = null
    var cashBack: Long = 0
    var autoDebitEmi: Boolean = false
    var createdAt: Timestamp? = null
    var updatedAt: Timestamp? = null
    var deletedAt: Timestamp? = null
}
