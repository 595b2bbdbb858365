package com.pellator.Pluang.ui.assets.stock

import com.github.mikephil.charting.formatter.ValueFormatter
import java.util.Locale

/** The earnings per share beside the Analysis tab's earnings chart, in dollars with two decimals. */
class ScatterYAxisFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = String.format(Locale.US, "%.2f", value)
}
