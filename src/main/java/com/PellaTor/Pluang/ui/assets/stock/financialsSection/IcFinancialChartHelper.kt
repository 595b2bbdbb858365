/*
 * Two stateless helpers for the income statement chart section. One clears the chart's highlight
 * when a period is picked; the other sends a report-customize analytics event.
 */
package com.pellator.Pluang.ui.assets.stock.financialsSection

import android.os.Bundle
import com.PellaTor.databinding.LayoutIncomeStatementChartBinding
import com.pellator.Pluang.utils.events.EventHelper
import com.pellator.domain.model.assets.stock.StockFinancialTimePeriod
import java.util.Locale

object IcFinancialChartHelper {
    /**
     * A period was picked in the section: the marker of the value touched before is cleared; the
     * picked period's statement, fetched at the same time, redraws the chart.
     */
    fun resetFinancialBarChart(chartData: LayoutIncomeStatementChartBinding, periods: List<StockFinancialTimePeriod>?, index: Int, timeframe: String) {
        chartData.chartIncomeStatement.highlightValues(null)
    }

    fun trackReportCustomize(helper: EventHelper?, isChart: Boolean, symbol: String?, isLoggedIn: Boolean, timePeriod: String) {
        // Without a helper, nothing is built or sent.
        if (helper == null)
            return

        val props: HashMap<String, Any> = HashMap()
        // A null symbol is left out of the map, while the bundle still gets putString with null.
        if (symbol != null)
            props["product_symbol"] = symbol
        // The map stores the Boolean itself and the bundle stores its text, so a signed-out user
        // gives true and "true".
        props["guest_user"] = !isLoggedIn

        val bundle: Bundle = Bundle().apply {
            putString("product_symbol", symbol)
            putString("guest_user", (!isLoggedIn).toString())
            if (isChart) {
                props["visualization"] = "Chart"
                putString("visualization", "Chart")
            }
            else {
                props["visualization"] = "Table"
                putString("visualization", "Table")
            }
            // Lowercased with the device's default locale, e.g. "Annual" becomes "annual". The
            // same value goes to both the map and the bundle.
            props["time_frame"] = timePeriod.lowercase(Locale.getDefault())
            putString("time_frame", timePeriod.lowercase(Locale.getDefault()))
            props["tab"] = "Financials"
            putString("tab", "Financials")
            props["sub_tab"] = "Income Statement"
            putString("sub_tab", "Income Statement")
        }

        // The map and the bundle carry the same keys under one event name. They differ only in the
        // guest_user type and the null-symbol case noted above.
        helper.trackEventWithParamsAndBundle("product_tab_report_customize", props, bundle)
    }
}
