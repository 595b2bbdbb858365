/*
 * Formats bar labels: with unit "%" a value gets two decimals in the default locale and a percent
 * sign; any other unit is truncated to Long and shown in the compact chart format.
 */
package com.pellator.Pluang.ui.portfolio.Utills

import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.github.mikephil.charting.formatter.ValueFormatter

class BarLabelValueFormatter(private val unit: String) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return if (unit == "%") {
            "%.2f".format(value) + "%"
        } else {
            NumberFormatHelper.formatCompactChartFloat(value.toLong())
        }
    }
}
