/*
 * One graph row with nullable data and nonProjectedData float series, plus timeFrame and
 * monthlyInvestment.
 */
package com.pellator.domain.model.assets.mutualFunds

data class GraphPlotPoint(val data : List<Float>?, val  nonProjectedData : List<Float>?, val timeFrame : String?, val monthlyInvestment : Float?)
