/*
 * Holds one stock's trading settings in one immutable value: buy and sell flags, buffer and fee
 * percentages, recurring-order data, pre- and post-market state, onboarding and popup content, and
 * socket channels. As a data class, its equality and copy cover every constructor property.
 */
package com.pellator.domain.model.assets.stock

import com.pellator.domain.model.assets.stock.globalStock.RecurringInfo
import com.pellator.domain.model.assets.stock.globalStock.RecurringOrderDetail

/**
 * isPostMarketDisabled is a nullable Boolean, unlike the other flags, so callers must handle null.
 * hasRecurringOrder and recurringOrderId are set independently and nothing here keeps them
 * consistent.
 */
data class PalnDescriptionItems(
    val stockId: Long,
    val bufferBalancePercent: Int,
    val bufferBalancePercentForStopBuyPALN: BufferBalancePercentForStopBuyPALN?,
    val disabledPopup: StockSplitDetails?,
    val transactionFeePercent: Double,
    val enableBuy: Boolean,
    val enableSell: Boolean,
    val transactionFeeDistribution: TransactionFeeDistribution?,
    val dummyTransactionFeeDistribution: TransactionFeeDistribution?,
    val stockType: String?,
    val recurringEnabled: Boolean,
    val recurringOrderId: String?,
    val hasRecurringOrder: Boolean,
    val recurringOrderDetails: List<RecurringOrderDetail>?,
    val recurringInfo: RecurringInfo?,
    val isPreMarketOpen: Boolean,
    val isPostMarketOpen: Boolean,
    val isPostMarketDisabled: Boolean?,
    val extendedHoursTradingOnboarding: PostMarketTradingOnboarding?,
    val preMarketTradingOnboarding: PreMarketTradingOnboarding?,
    val palnTncPopupDetails: PalnTncPopupDetails?,
    val socketChannels: SocketChannel?,
    val disabledSellTag: String?
)
