/*
 * Pairs simple and exponential indicator lists with their own summaries, plus one overall summary;
 * all fields nullable.
 */
package com.pellator.domain.model.technicalIndicators

data class MovingAverage(
    val movingAveragesSummary: Summary?,
    val simpleIndicators: List<Indicator>?,
    val exponentialIndicators: List<Indicator>?,
    val simpleIndicatorsInfo: Summary?,
    val exponentialIndicatorsInfo: Summary?
)
