package com.pellator.Pluang.ui.assets.stock

import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * The quarters under the Analysis tab's earnings chart: its points stand at x = index + 1, so x is
 * labelled by the quarter at x - 1; an x with no quarter is left blank.
 */
class ScatterXAxisFormatter(private val labels: List<String>) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = labels.getOrNull(value.toInt() - 1) ?: ""
}
