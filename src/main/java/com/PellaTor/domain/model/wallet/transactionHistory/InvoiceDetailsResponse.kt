/*
 * Holds one key-value invoice row with an optional icon, sub-value color, separator and bold
 * flags, and an info popup.
 */
package com.pellator.domain.model.wallet.transactionHistory

data class InvoiceDetailsResponse(
    val key: String?,
    val value: String?,
    val icon: IconData?,
    val subValue: String?,
    val subValueColor: String?,
    val showSeparator: Boolean,
    val isBold: Boolean,
    val infoPopup: InfoPopup?,
)
