/*
 * Holds one-year and five-year YearlyDataItem data, with the current mid price kept as a String.
 */
package com.pellator.domain.model.assets.gold.goldHome

data class GoldPerformance(
    val oneYear: YearlyDataItem?,
    val fiveYear: YearlyDataItem?,
    val currentMidPrice: String?
)
