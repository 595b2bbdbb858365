/*
 * Pairs a time frame with a percentage and color, all nullable strings.
 */
package com.pellator.domain.model.assets.mutualFunds

data class FundReturnHistoryItem(
    val timeFrame: String?,
    val percentage: String?,
    val percentageColor: String?
)
