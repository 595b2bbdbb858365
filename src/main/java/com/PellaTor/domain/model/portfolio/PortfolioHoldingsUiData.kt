/*
 * Holds portfolio holdings shaped for display: tabs, holding and spread lists, flags and footer.
 */
package com.pellator.domain.model.portfolio

import com.pellator.domain.model.synoRio.synoRioTiles.SeeAll

/**
 * footer is a var, so it can be reassigned after construction.
 */
data class PortfolioHoldingsUiData(
    val hasPortfolio: Boolean?,
    val hasFirstOrder: Boolean?,
    val hasPocketPortfolio: Boolean?,
    val holdingTabList: List<SeeAll>?,
    val holdingList: ArrayList<Any>?,
    val spreadList: List<Any>?,
    val hasHoldings: Boolean?,
    var footer: String?,
)
