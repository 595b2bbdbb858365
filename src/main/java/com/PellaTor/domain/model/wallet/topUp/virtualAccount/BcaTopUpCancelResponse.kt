/*
 * Holds the outcome of cancelling a top-up as an immutable data class: identifiers and money
 * figures are non-null Long values, while channels, times, statuses and text fields are nullable
 * Strings.
 */
package com.pellator.domain.model.wallet.topUp.virtualAccount

/**
 * The generated equals and hashCode compare every field, so two cancellations differing only in
 * updatedAt are unequal.
 */
data class BcaTopUpCancelResponse(
    val userId: Long,
    val accountId: Long,
    val nominal: Long,
    val fee: Long,
    val amount: Long,
    val vendorChannel: String?,
    val paymentChannel: String?,
    val validPaymentTime: String?,
    val paymentTime: String?,
    val vendorTransactionId: String?,
    val invoiceNumber: String?,
    val information: String?,
    val status: String?,
    val walletType: String?,
    val assetInfo: String?,
    val transactionReceipt: String?,
    val clientId: Long,
    val transactionTime: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val isBappebtiWalletUpdated: Boolean,
    val internalStatus: String?,
    val id: Long
)
