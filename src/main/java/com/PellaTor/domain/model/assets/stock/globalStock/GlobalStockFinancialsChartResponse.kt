/*
 * Holds the data behind a stock financials chart: plotted points, table row items and the time
 * periods that can be shown.
 */
package com.pellator.domain.model.assets.stock.globalStock

import com.pellator.domain.model.assets.stock.StockFinancialRowItemData
import com.pellator.domain.model.assets.stock.StockFinancialTimePeriod

/**
 * Every field is nullable, so callers must handle any part being missing; current and selected
 * periods are kept separately.
 */
data class GlobalStockFinancialsChartResponse(
    val graphData: List<FinancialsChartItem>?,
    val currentTimePeriod: StockFinancialTimePeriod?,
    val selectedTimePeriod: StockFinancialTimePeriod?,
    val availableTimePeriodList: List<StockFinancialTimePeriod>?,
    val items: List<StockFinancialRowItemData>?,
)
