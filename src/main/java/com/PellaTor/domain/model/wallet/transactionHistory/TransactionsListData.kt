package com.pellator.domain.model.wallet.transactionHistory

import java.sql.Timestamp

/**
 * One entry of the transaction history. The two line flags are set by the list adapter, not by the
 * server: they join the timeline rows of one order (same tableId).
 */
data class TransactionsListData(
    val id: String?,
    val tableId: Long,
    val type: String?,
    val transactionType: String?,
    val transactionSubType: String,
    val transactionStatus: String?,
    val mode: String?,
    val vendorChannel: String?,
    val currency: String?,
    val icon: String?,
    val title: String?,
    val date: Timestamp?,
    val amount: Double,
    val topRightPlaceHolder: String?,
    val bottomRightPlaceHolder: String?,
    val isBalanceMoved: Boolean,
    val meta: MetaInfo,
    var isUpperLineVisible: Boolean = false,
    var isLowerLineVisible: Boolean = false
)
