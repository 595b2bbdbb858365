/*
 * Holds one asset's technical-indicator result for a time frame: overall summary, moving averages,
 * oscillators, and support and resistance levels.
 */
package com.pellator.domain.model.technicalIndicators

data class TechnicalsResponse(
    var assetCategory: String?,
    val assetId: String?,
    val timeFrame: String?,
    val overallSummary: Summary?,
    val movingAverages: MovingAverage?,
    val oscillators: Oscillators?,
    val supportAndResistance: SupportAndResistance?
)
