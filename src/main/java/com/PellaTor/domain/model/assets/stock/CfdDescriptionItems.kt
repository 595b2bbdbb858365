/*
 * Immutable per-stock values tied to a stockId: buffer and fee percents, buy and sell switches,
 * plus a nullable disabled popup, stock type and socket channels.
 */
package com.pellator.domain.model.assets.stock

data class CfdDescriptionItems(
    val stockId: Long,
    val bufferBalancePercentForStopBuyCFD: Double,
    val disabledPopup:StockSplitDetails? ,
    val transactionFeePercent: Double,
    val enableBuy: Boolean,
    val enableSell: Boolean,
    val stockType: String?,
    val socketChannels: SocketChannel?,
    val dummyTransactionFeePercent: Double
)
