package com.pellator.Pluang.ui.transactionHistory.orderDetail

import com.pellator.domain.model.wallet.transactionHistory.InvoiceDetail

/**
 * Callbacks for when an invoice detail is chosen or dismissed.
 */
interface InvoiceDetailOnClick {
    fun onInvoiceDetailSelected(invoiceDetail: InvoiceDetail?)
    fun onInvoiceDetailDismissed()

    /** A tap on the value of a detail that holds a pop-up list: the detail is selected. */
    fun onPopUpListClick(detail: InvoiceDetail?) {
        detail?.let { onInvoiceDetailSelected(it) }
    }

    /** A tap on a detail's sub value: the detail is selected. */
    fun onSubValueClick(detail: InvoiceDetail?) {
        detail?.let { onInvoiceDetailSelected(it) }
    }

    /** A tap on an accessory row, which names no detail. */
    fun onAccessoryClick() {
    }
}
