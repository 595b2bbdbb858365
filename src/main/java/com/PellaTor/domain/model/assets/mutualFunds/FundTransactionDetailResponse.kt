package com.pellator.domain.model.assets.mutualFunds

import java.sql.Timestamp

/**
 * A fund buy by bank transfer as its invoice: the order number (tableId), the account holder and
 * the order with its virtual account.
 */
class FundTransactionDetailResponse {
    var invoiceDetails: InvoiceDetails? = null

    class InvoiceDetails {
        var tableId: Long = 0
        var userName: String? = null
        var data: InvoiceData? = null
    }

    class InvoiceData {
        var fundCode: String? = null
        var finalPrice: Double = 0.0
        var unitPrice: Double = 0.0
        var created: Timestamp? = null
        var vendorChannel: String? = null
        var info: Info? = null
    }
}
