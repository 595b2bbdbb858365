/*
 * Holds one global stock's display and trading data: buy and sell switches, market and
 * trading-halt status, fee and minimum amounts, banner and chart details, and optional sub-items
 * for the paln, CFD and leverage sections. It is a plain value carrier with no behaviour of its
 * own.
 */
package com.pellator.domain.model.assets.stock

import com.pellator.domain.model.assets.AdvancedChartDetails

/**
 * As a data class it gets equals, hashCode and copy from all its properties. contractCode is its
 * only var, so it is the only field that can be reassigned after construction.
 */
data class GlobalStockDescriptionResponse(
    val displayName: String?,
    val enableBuy: Boolean,
    val enableSell: Boolean,
    val icon: String?,
    val isMarketOpen: Boolean,
    val marketCloseMessage: String?,
    var contractCode: String?,
    val usStockPriceUpdateFrequency: Long,
    val legalDescription: String?,
    val assetBannerMessage: AssetToolbarMessage?,
    val bottomBannerMessage: AssetToolbarMessage?,
    val advancedChartDetails: AdvancedChartDetails?,
    val stockSplitInfoPage: StockSplitDetails?,
    val promotionsBanner: PromotionsBanner?,
    val chatUrl: String?,
    val securityType: String?,
    val tncUrl: String?,
    val tradingHaltActive: Boolean,
    val minimumTransactionFee: Double,
    val dummyMinimumTransactionFee: Double,
    val paln: PalnDescriptionItems?,
    val cfd: CfdDescriptionItems?,
    val cfdLeverage: CfdLeverageDescriptionItems?,
    val isLeverageEligibleForInstantMarginConversion: Boolean,
    val watchlistAssetCode: String,
    val isOblaLixUser: Boolean,
    val oblaLixLevelIcon: String?,
    val minimumBuyAmountPaln: Double,
    val minimumSellAmountPaln: Double
)
