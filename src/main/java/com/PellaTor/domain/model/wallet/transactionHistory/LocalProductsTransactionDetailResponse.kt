/*
 * Immutable value type that groups a transaction's headings, receiver fields, redeem, fee and
 * invoice line lists, state timeline and flags; the data class supplies equality, copy and
 * destructuring.
 */
package com.pellator.domain.model.wallet.transactionHistory

import java.sql.Timestamp

/**
 * Only the two Booleans, topupId and paymentTtlInMilliSeconds are non-null, so every construction
 * must supply them; banner is a plain String, not LocalProductTransactionBanner.
 */
data class LocalProductsTransactionDetailResponse (
    val title: String?,
    val heading1: HeadingItem?,
    val heading2: HeadingItem?,
    val heading3: HeadingItem?,
    val amount : Long?,
    val receiverName: String?,
    val receiverPhone: String?,
    val receiverAddress: String?,
    val redeemDetails : List<InvoiceDetail>?,
    val feeDetails: List<InvoiceDetail>?,
    val transitionData: TransitionDataItem?,
    val invoiceDetails: List<InvoiceDetail>?,
    val stateTransition: List<TransactionStatusTimelineDetailResponse>?,
    val heading4 : HeadingItem?,
    val headingInfo : InfoPopup?,
    val banner : String?,
    val infoNote : String?, // information note
    val isConfirmManuallyButtonEnabled: Boolean,
    val isRequestRefundCtaEnabled: Boolean,
    val topupId: Long,
    val paymentTtlInMilliSeconds: Long,
    val createdAt: Timestamp?,
    val transactionStatus: String?,
    val transactionReceipt: String?,
)
