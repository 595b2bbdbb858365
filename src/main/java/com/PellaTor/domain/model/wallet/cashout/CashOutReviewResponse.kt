/*
 * Holds a cash-out review result: amount and fee as plain numbers, an optional heading, invoice
 * rows, title, terms text and a flag to hide the terms.
 */
package com.pellator.domain.model.wallet.cashout

import com.pellator.domain.model.wallet.transactionHistory.HeadingItem
import com.pellator.domain.model.wallet.transactionHistory.InvoiceDetail

data class CashOutReviewResponse(
    val amount: Double,
    val fee: Double,
    val heading1: HeadingItem?,
    val invoiceDetails: List<InvoiceDetail>?,
    val title: String?,
    val tnc: String?,
    val hideTnc: Boolean
)
