package com.pellator.Pluang.ui.transactionHistory.transactionHistoryScreen

import com.pellator.domain.model.wallet.transactionHistory.TransactionsListData

/**
 * One row of a transaction history list, filled from a TransactionsListData: its texts as shown
 * (title, formatted date, amount, quantity, status), its icon, and the row itself for the click
 * that opens its details. type is the row's kind in TransactionHistoryAdapter (0 a header, 1 a
 * transaction).
 */
class TransactionModel {
    var id: String? = null
    var tableId: Long = 0
    var type: Int = 1
    var transactionType: String? = null
    var transactionsListData: TransactionsListData? = null
    var icon: String? = null
    var title: String? = null
    var date: String? = null
    var amount: String? = null
    var quantity: String? = null
    var status: String? = null
}
