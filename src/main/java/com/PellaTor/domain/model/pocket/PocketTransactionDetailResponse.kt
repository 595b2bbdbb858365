/*
 * Holds the detail of one pocket transaction: a title, two heading items, invoice details, and a
 * titled list of pocket history items. Any of them may be null.
 */
package com.pellator.domain.model.pocket

import com.pellator.domain.model.wallet.transactionHistory.HeadingItem
import com.pellator.domain.model.wallet.transactionHistory.InvoiceDetail

/**
 * toString prints every property in declaration order, and a null property appears as the text
 * null.
 */
data class PocketTransactionDetailResponse(
    val title: String?,
    val heading1: HeadingItem?,
    val heading2: HeadingItem?,
    val invoiceDetails: List<InvoiceDetail>?,
    val assetsTransactionTitle: String?,
    val assetsTransactionDetails: List<PocketHistoryItem>?
) { override fun toString(): String { return "PocketTransactionDetailResponse(title=$title, heading1=$heading1, heading2=$heading2, invoiceDetails=$invoiceDetails, assetsTransactionTitle=$assetsTransactionTitle, assetsTransactionDetails=$assetsTransactionDetails)" } }
