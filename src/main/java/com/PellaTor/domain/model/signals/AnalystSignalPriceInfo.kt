/*
 * Bundles nullable info entries for current price, target price and upside.
 */
package com.pellator.domain.model.signals

data class AnalystSignalPriceInfo(
    val currentPrice: BottomSheetInfoResponse?,
    val targetPrice: BottomSheetInfoResponse?,
    val upSide: BottomSheetInfoResponse?
)
