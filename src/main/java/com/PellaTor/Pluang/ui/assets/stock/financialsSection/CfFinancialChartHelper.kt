package com.pellator.Pluang.ui.assets.stock.financialsSection

import com.PellaTor.databinding.LayoutCashFlowChartBinding
import com.pellator.domain.model.assets.stock.StockFinancialTimePeriod

/**
 * The cash flow chart of the US stock page's Financials tab.
 */
class CfFinancialChartHelper {
    /**
     * A period was picked in the section: the marker of the value touched before is cleared; the
     * picked period's statement, fetched at the same time, redraws the chart.
     */
    fun resetFinancialBarChart(chartData: LayoutCashFlowChartBinding, periods: List<StockFinancialTimePeriod>?, index: Int, timeframe: String) {
        chartData.chartCashFlow.highlightValues(null)
    }
}
