/*
 * Result of a signals search: analyst and technical signal lists plus info and bottom-sheet
 * blocks, every field nullable so missing parts stay null.
 */
package com.pellator.domain.model.signals

data class TechnicalSignalsSearchResponse(
    val analystSignals: ArrayList<SignalsAssetItem>?,
    val technicalSignals: ArrayList<SignalsAssetItem>?,
    val percentageAnalystsInfo: PercentageAnalystsInfo?,
    val analystSignalInfo:AnalystSignalInfo?,
    val analystSignalPriceInfo: AnalystSignalPriceInfo?,
    val technicalSignalInfo:TechnicalSignalInfo?,
    val technicalSignalInfoButton: BottomSheetInfoResponse?,
)
