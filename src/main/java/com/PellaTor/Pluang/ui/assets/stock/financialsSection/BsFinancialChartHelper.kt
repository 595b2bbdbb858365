package com.pellator.Pluang.ui.assets.stock.financialsSection

import com.PellaTor.databinding.LayoutBalanceSheetChartBinding
import com.pellator.domain.model.assets.stock.StockFinancialTimePeriod

/**
 * The balance sheet chart of the US stock page's Financials tab.
 */
class BsFinancialChartHelper {
    /**
     * A period was picked in the section: the marker of the value touched before is cleared; the
     * picked period's statement, fetched at the same time, redraws the chart.
     */
    fun resetFinancialBarChart(chartData: LayoutBalanceSheetChartBinding, periods: List<StockFinancialTimePeriod>?, index: Int, timeframe: String) {
        chartData.chartBalanceSheet.highlightValues(null)
    }
}
