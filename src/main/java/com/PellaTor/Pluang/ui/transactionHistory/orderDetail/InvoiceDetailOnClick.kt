package com.pellator.Pluang.ui.transactionHistory.orderDetail

import com.pellator.domain.model.wallet.transactionHistory.InvoiceDetail

/**
 * Callbacks for when an invoice detail is chosen or dismissed.
 */
interface InvoiceDetailOnClick {
    fun onInvoiceDetailSelected(invoiceDetail: InvoiceDetail?)
    fun onInvoiceDetailDismissed()
}
