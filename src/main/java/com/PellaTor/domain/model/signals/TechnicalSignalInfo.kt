/*
 * Groups six optional bottom-sheet info entries, one for each signal metric, such as entry price,
 * take profit and stop loss.
 */
package com.pellator.domain.model.signals

data class TechnicalSignalInfo (
    val entryPrice: BottomSheetInfoResponse?,
    val takeProfit: BottomSheetInfoResponse?,
    val stopLoss: BottomSheetInfoResponse?,
    val winRate: BottomSheetInfoResponse?,
    val upSide: BottomSheetInfoResponse?,
    val maxDd: BottomSheetInfoResponse?
)
