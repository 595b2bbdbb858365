/*
 * Holds the two kinds of list item: a transaction wrapping its display model, and a header whose
 * title may be null.
 */
package com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.adapter

import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.TransactionModel

sealed class TransactionHistoryModel {
    class TransactionResponse(val transactionModel: TransactionModel) : TransactionHistoryModel()
    class TransactionHeader(val title: String?) : TransactionHistoryModel()
}
