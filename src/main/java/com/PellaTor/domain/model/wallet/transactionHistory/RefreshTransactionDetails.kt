/*
 * Pairs a nullable refresh text with a required, non-null Long transaction id.
 */
package com.pellator.domain.model.wallet.transactionHistory

data class RefreshTransactionDetails(
    val refreshText: String?,
    val transactionId: Long
)
