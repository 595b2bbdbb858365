/*
 * Formats left-axis labels: with unit "rp" the value is truncated to Long and shown in the compact
 * chart format; any other unit shows two decimals in the default locale.
 */
package com.pellator.Pluang.ui.portfolio.Utills

import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.github.mikephil.charting.formatter.ValueFormatter

class LeftAxisValueFormatter(private val unit: String) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return if (unit == "rp") {
            NumberFormatHelper.formatCompactChartFloat(value.toLong())
        } else "%.2f".format(value)
    }
}
