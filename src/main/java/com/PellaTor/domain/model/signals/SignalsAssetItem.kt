/*
 * Holds one signal entry as an immutable value: text fields for prices, upside, win rate and
 * colours sit beside Double fields for the stop, limit, take-profit and stop-loss values, along
 * with a ClickAction, a BottomSheetInfoResponse and InfoDetails.
 */
package com.pellator.domain.model.signals

import com.pellator.domain.model.assets.stock.globalStock.InfoDetails
import com.pellator.domain.model.synoRio.ClickAction

/**
 * Every property has a default, so an instance can be built from any subset of fields. Missing
 * text and nested objects become null, numbers become 0 or 0.0, and extendedResponse becomes
 * false, so a zero price looks the same as an absent one. As a data class it compares by value and
 * offers copy() for changing single fields.
 */
data class SignalsAssetItem(
    val analystSignalId: String? = null,
    val assetCategory: String? = null,
    val symbol: String? = null,
    val name: String? = null,
    val assetId: Int = 0,
    val currentPriceDisplay: String? = null,
    val targetPrice: String? = null,
    val upside: String? = null,
    val clickAction: ClickAction? = null,
    val timeElapsed: String? = null,
    val signalType: String? = null,
    val percentageAnalysts: String? = null,
    val icon: String? = null,
    val signalId: String? = null,
    val extendedResponse: Boolean = false,
    val strategy: String? = null,
    val strategyTitle: String? = null,
    val timestamp: String? = null,
    val entryPrice: String? = null,
    val closePrice: String? = null,
    val stopLoss: String? = null,
    val takeProfit: String? = null,
    val winRate: String? = null,
    val winRateColor: String? = null,
    val maxDd: String? = null,
    val upsideColor: String? = null,
    val maxDdColor: String? = null,
    val stopPriceValue: Double = 0.0,
    val limitPriceValue: Double = 0.0,
    val takeProfitValue: Double = 0.0,
    val stopLossValue: Double = 0.0,
    val type: String? = null,
    val strategyInfo: BottomSheetInfoResponse? = null,
    val analystsInfo: InfoDetails? = null,
)
