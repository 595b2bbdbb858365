/*
 * Holds analyst consensus figures for buy, sell and hold, plus lowest, highest and consensus
 * estimations and nested InfoDetails.
 */
package com.pellator.domain.model.signals

import com.pellator.domain.model.assets.stock.globalStock.InfoDetails

/**
 * Even count-like values are nullable strings, so any arithmetic needs parsing and null handling.
 */
data class PercentageAnalystsInfo(
    val analystCoverageText: String?,
    val buyConsensus: String?,
    val sellConsensus: String?,
    val holdConsensus: String?,
    val buyConsensusValue: String?,
    val sellConsensusValue: String?,
    val holdConsensusValue: String?,
    val totalConsensusValue: String?,
    val consensusEstimation: String?,
    val lowestEstimation: String?,
    val highestEstimation: String?,
    val analystsInfo: InfoDetails?
)
