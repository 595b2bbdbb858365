/*
 * Holds one transaction row's display strings, icon and id alongside its source
 * TransactionsListData and an optional element total.
 */
package com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory

import com.pellator.domain.model.wallet.transactionHistory.TransactionsListData

data class TransactionModel(
    val id: String?,
    val imageIcon: String?,
    val topLeft: String?,
    val BottomLeft: String?,
    val topRight: String?,
    val BottomRight: String?,
    val transactionsListData: TransactionsListData?,
    val totalElements: String? = null
)
