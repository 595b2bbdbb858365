/*
 * Holds one timeframe's financial figures for a chart, and only the timeframe is nullable.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class FinancialsChartItem(
    val timeframe: String?,
    val revenue: Long,
    val netProfitLoss: Long,
    val profitMargin: Float,
    val assets: Double,
    val liabilities: Double,
    val debtToAsset: Float,
    val finance: Double,
    val operating: Double,
    val investing: Double,
    val netCF: Double
)
