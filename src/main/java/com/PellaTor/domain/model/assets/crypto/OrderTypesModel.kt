/*
 * Carries the settings for one order type as a plain value with no logic: display text, fee and
 * tax percentages, preset chip lists, popup payloads for several insufficient-balance cases,
 * trading-hours options and trading-halt data. Only isSelected and showStrikeThroughPrice can
 * change after construction; every other property is fixed once built.
 */
package com.pellator.domain.model.assets.crypto

import com.pellator.domain.model.assets.crypto.weldaFen.OnBoardingCardsResponse
import com.pellator.domain.model.assets.stockIndex.InfoModel
import com.pellator.domain.model.wallet.rdn.InfoPopupData

/**
 * Because this is a data class, equals, hashCode and copy cover every constructor property,
 * including the var flags isSelected and showStrikeThroughPrice. Changing either flag while the
 * object sits in a hash-based set or map changes its hash, so the entry can no longer be found
 * there. The Boolean and Double properties are non-null and must be supplied; every other property
 * may be null.
 */
data class OrderTypesModel(
    val name: String?,
    val displayName: String?,
    val value: String?,
    val description: String?,
    val icon: String?,
    val isActive: Boolean,
    var isSelected: Boolean,
    val precision: Int?,
    val transactionLimits: TransactionLimits?,
    val limitPriceMultiplier: LimitPriceMultiplierModel?,
    val amountInfoPopup: AmountInfoPopup?,
    val isBetaEnabled: Boolean,
    val insufficientBalanceOrderExecutionInfo: InfoPopupData?,
    val insufficientBalanceOrderExecutionInfoIdrToUsd: InfoPopupData?,
    val insufficientBalanceOrderExecutionInfoUsdMarginToUsd: InfoPopupData?,
    val insufficientBalanceOrderExecutionInfoUsdMarginAndIdrToUsd: InfoPopupData?,
    val insufficientBalanceOrderExecutionInfoUsdAndIdrToUsdMargin: InfoPopupData?,
    val insufficientBalanceOrderExecutionInfoUsdToUsdMargin: InfoPopupData?,
    val insufficientBalanceOrderExecutionInfoIdrToUsdMargin: InfoPopupData?,
    val insufficientBalanceOrderExecutionInfoBufferCase: InfoPopupData?,
    val insufficientBalanceInfo: InfoPopupData?,
    val transactionFeePercentage: Double,
    val defaultFeePercentage: Double,
    var showStrikeThroughPrice: Boolean,
    val taxationFeePercentage: Double,
    val enableTaxationFee: Boolean,
    val enableTransactionFee: Boolean,
    val buyAmountChips: List<Long>?,
    val sellPercentageChips: List<Long>?,
    val isHeading: Boolean,
    val title: String?,
    val subValue: String?,
    val subOrderType: String?,
    val availableValues: List<String>?,
    val onboardingPages: List<OnBoardingCardsResponse>?,
    val label: String?,
    val isNewLabel: Boolean,
    val limitPriceChips: List<Long>?,
    val chips: List<Double>?,
    val balanceChips: List<Double>?,
    val stopLossChips: List<Double>?,
    val takeProfitChips: List<Double>?,
    val toolTipData: InfoModel?,
    val tradingHoursLearnMoreUrl: String?,
    val tradingHoursOptions: List<TradingHoursOption>?,
    val tradingHoursOptionsBanner: String?,
    val tradingHoursChangePopup: TradingHoursOption?,
    val tag: LabelTag?,
    val intradaySellPopup: IntradaySellPopup?,
    val tradingHalt: TradingHaltInfo?
)
