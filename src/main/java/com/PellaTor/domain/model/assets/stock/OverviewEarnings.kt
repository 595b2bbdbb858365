/*
 * Bundles earnings data with its color codes and labels, and any of the three may be null.
 */
package com.pellator.domain.model.assets.stock

data class OverviewEarnings (
    val earnings: EarningsData?,
    val colorCodes: EarningColorCodes?,
    val labels: EarningsLabels?,
)
