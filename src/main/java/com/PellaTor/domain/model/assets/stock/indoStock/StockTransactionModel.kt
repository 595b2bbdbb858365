/*
 * Mutable row model for a stock transaction list: itemType picks which of three cell kinds a row
 * is, and the nullable fields hold that row's display data.
 */
package com.pellator.domain.model.assets.stock.indoStock

import com.pellator.domain.model.wallet.transactionHistory.TransactionsListData

class StockTransactionModel {

    /**
     * Defaults to an item row; the companion object defines only three values.
     */
    var itemType: Int = CELL_TYPE_ITEM

    var transactionsListData: TransactionsListData? = null
    var date: String? = null
    var title: String? = null
    var transactionSubtype: String? = null
    var transactionStatus: String? = null
    var amount: String? = null
    var icon: String? = null
    var quantity: Long? = null
    var transactionType: String? = null
    var executionPercentage: Double = 0.0
    var isShowExecutionPercentage: Boolean = false
    var vendorChannel: String? = null

    companion object {
        const val CELL_TYPE_HEADER = 0
        const val CELL_TYPE_ITEM = 1
        const val CELL_TYPE_LOADING = 2
    }

}
