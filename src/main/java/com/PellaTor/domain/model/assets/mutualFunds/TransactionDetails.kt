/*
 * Holds a fund transaction id, defaulting to zero, alongside an optional invoice detail list.
 */
package com.pellator.domain.model.assets.mutualFunds

import com.pellator.domain.model.wallet.transactionHistory.InvoiceDetail

class TransactionDetails
{
    var fundTransactionId:Int = 0
    var invoiceDetails: List<InvoiceDetail>? = null
}
