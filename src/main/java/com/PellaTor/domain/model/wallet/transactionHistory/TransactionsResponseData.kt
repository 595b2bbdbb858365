/*
 * Holds one page of transactions plus total element and page counts.
 */
package com.pellator.domain.model.wallet.transactionHistory

class TransactionsResponseData {
    var transactions : List<TransactionsListData>? = null
    var totalElements: Long = 0
    var totalPageCount = 0
    var page: Long = 0
}
