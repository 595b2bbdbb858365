/*
 * Describes one simulation graph as rows of plot points; only lastSelectedGraphPoint is mutable,
 * and it starts null.
 */
package com.pellator.domain.model.assets.mutualFunds

data class FundSimulationGraphResponse(val name : String?, val colorCode : String?, val timeFrameInMonths: List<Int>?=null, val rows : List<GraphPlotPoint>?=null, val simulationDescription : String?, var lastSelectedGraphPoint: Float? = null)
