/*
 * Axis labels: each value is truncated to a Long, e.g. -250.7 to -250, then given to
 * formatCompactChart.
 */
package com.pellator.Pluang.ui.assets.stock.financialsSection

import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.github.mikephil.charting.formatter.ValueFormatter

class CfRightAxisValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = NumberFormatHelper.formatCompactChart(value.toLong())
}
