/*
 * Immutable title and description pair, where either text may be null.
 */
package com.pellator.domain.model.wallet.transactionHistory

data class PopupDetails(
    val title: String?,
    val description: String?

)
