/*
 * Pairs a non-null numeric balance with nullable display strings, including an already formatted
 * balance.
 */
package com.pellator.domain.model.wallet.transactionHistory

data class TransitionData(
    val balance: Double,
    val formattedBalance: String?,
    val heading: String?,
    val icon: String?,
    val title: String?
)
