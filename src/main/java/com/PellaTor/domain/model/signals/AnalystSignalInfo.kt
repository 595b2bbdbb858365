/*
 * Groups the consensus, lowest and highest estimation info entries, each one optional.
 */
package com.pellator.domain.model.signals

data class AnalystSignalInfo(
    val consensusEstimation: BottomSheetInfoResponse?,
    val lowestEstimation: BottomSheetInfoResponse?,
    val highestEstimation: BottomSheetInfoResponse?
)
