/*
 * Pairs a list of PnlData entries with a frequency string; either may be null.
 */
package com.pellator.domain.model.portfolio

data class PortfolioPNLResponse(
    val pnl: List<PnlData>?,
    val frequency: String?,
)
