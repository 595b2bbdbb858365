/*
 * Holds one transaction record: linked ids, a Double quantity and fee, Long prices and amount, and
 * optional text and timestamp fields.
 */
package com.pellator.domain.model.wallet.usd

import java.io.Serializable
import java.sql.Timestamp

/**
 * Every field is a val; nullable ones default to null, and Java serialization of an instance also
 * needs info's value to be serializable.
 */
data class UsdBuySellResponse(
    val id: Int,
    val forexId: Int,
    val accountId: Int,
    val userId: Int,
    val clientId: Int,
    val partnerId: Int,
    val partnerPriceId: Int,
    val quantity: Double,
    val unitPrice: Long,
    val fee: Double,
    val totalPrice: Long,
    val amount: Long,
    val refId: String? = null,
    val status: String? = null,
    val transactionType: String? = null,
    val info: Any? = null,
    val createdAt: Timestamp? = null,
    val updatedAt: Timestamp? = null
): Serializable
