/*
 * Holds the portfolio history as a mutable list of graph points, which defaults to null.
 */
package com.pellator.domain.model.portfolio

data class PortfolioGraphResponse(
    var portfolioHistory: MutableList<PortfolioGraphData>? = null
)
