/*
 * Holds one balance movement as a raw Double amount plus preformatted text, with optional
 * conversion, title, invoice details, transition data and banner; only movedBalance is non-null.
 */
package com.pellator.domain.model.wallet.transactionHistory

import com.pellator.domain.model.assets.stock.AssetToolbarMessage

data class BalanceMovementResponse(
    val conversion: String?,
    val formattedMovedBalance: String?,
    val invoiceDetails: List<InvoiceDetail>?,
    val movedBalance: Double,
    val title: String?,
    val transitionData: TransitionData?,
    val bannerMessage: AssetToolbarMessage?
)
