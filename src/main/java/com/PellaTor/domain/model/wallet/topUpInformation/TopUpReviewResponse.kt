/*
 * Review result with Double amount and fee, an optional heading, invoice details, title and terms
 * text; hideTnc is non-null and must always be supplied.
 */
package com.pellator.domain.model.wallet.topUpInformation

import com.pellator.domain.model.wallet.transactionHistory.HeadingItem
import com.pellator.domain.model.wallet.transactionHistory.InvoiceDetail

data class TopUpReviewResponse(
    val amount: Double,
    val fee: Double,
    val heading1: HeadingItem?,
    val invoiceDetails: List<InvoiceDetail>?,
    val title: String?,
    val tnc: String?,
    val hideTnc: Boolean
)
