package com.pellator.domain.model.wallet.transactionHistory

import com.google.gson.JsonElement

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
    var isLowerLineVisible: Boolean = false,
    /** Grams of a gold order (gold history rows), and the price per gram it was made at. */
    val quantity: Double = 0.0,
    val unitPrice: Double = 0.0,
    /** Details of special rows, e.g. a gold gift's sender and receiver names. */
    val info: JsonElement? = null,
    /** The row's status as the lists group it (a gold loan "pending" or "successful"). */
    val status: String? = null,
    /** Joins this row to its neighbours of the same order (USD and margin wallet rows without meta). */
    val isConnected: Boolean = false,
    /** A row of a short list: 1 a header, 2 the "see all" button, else a transaction. */
    val viewType: Int = 0
) {
    /** An order still open ("open", or "PENDING" for crypto and stocks), which the history lists first. */
    val isOpenOrder: Boolean
        get() = transactionStatus.equals("open", ignoreCase = true) || transactionStatus.equals("PENDING", ignoreCase = true)
}
