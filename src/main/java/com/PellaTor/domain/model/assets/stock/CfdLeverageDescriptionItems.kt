/*
 * Immutable value object bundling one stock's trade-enable flags, fee and buffer percentages,
 * leverage data and optional popup, socket and intraday models, with nullable fields possibly
 * absent. As a data class it derives equals, hashCode, toString, copy and componentN from all
 * constructor fields, so every field affects equality.
 */
package com.pellator.domain.model.assets.stock

import com.pellator.domain.model.assets.stockIndex.InfoModel
import com.pellator.domain.model.wallet.rdn.InfoPopupData

/**
 * Every property is a read-only val, so a changed setting requires a new instance, for example
 * through copy.
 */
data class CfdLeverageDescriptionItems(
    val stockId: Long,
    val bufferBalancePercentForStopBuyCFD: Double,
    val disabledPopup: StockSplitDetails?,
    val transactionFeePercent: Double,
    val dummyTransactionFeePercent: Double,
    val enableBuy: Boolean,
    val enableSell: Boolean,
    val enableIntradayBuy: Boolean,
    val enableIntradaySell: Boolean,
    val stockType:String?,
    val leverageFeeInfo: LeverageDailyFeeDialog?,
    val leverage: Double,
    val isMarginCall: Boolean,
    val marginCallPopup: InfoPopupData?,
    val socketChannels: SocketChannel?,
    val leverageOptions: List<LeverageOptions>?,
    val firstTimeUsingIntradayPopup:InfoModel?,
    val intradayInfo:IntradayInfo?,
    val leverageTag:String?,
    val disabledSellTag:String?,
    val disabledIntradaySellTag:String?,
)
