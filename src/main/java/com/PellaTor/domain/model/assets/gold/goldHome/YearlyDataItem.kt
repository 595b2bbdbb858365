/*
 * Holds ath and atl values, dates and percentages as nullable strings, plus a required
 * sliderPosition Double.
 */
package com.pellator.domain.model.assets.gold.goldHome

data class YearlyDataItem(
    val timeFrame: String?,
    val ath: String?,
    val atl: String?,
    val athDate: String?,
    val atlDate: String?,
    val athPercentage: String?,
    val athPercentageKey: String?,
    val timeframe: String?,

    val sliderPosition: Double
)
