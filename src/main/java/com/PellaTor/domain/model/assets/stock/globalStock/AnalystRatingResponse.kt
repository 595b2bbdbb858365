/*
 * Holds analyst buy, hold and sell counts, their percentages, a total count and optional info
 * details.
 */
package com.pellator.domain.model.assets.stock.globalStock

/**
 * No check here ties the three counts or percentages to the total; each is stored as given.
 */
data class AnalystRatingResponse(
    val buyConsensus: Int,
    val holdConsensus: Int,
    val sellConsensus: Int,
    val buyPercentage: Double,
    val holdPercentage: Double,
    val sellPercentage: Double,
    val totalAnalystRatingCount: Int,
    val info: InfoDetails?,
    val analystsInfo: InfoDetails?
)
