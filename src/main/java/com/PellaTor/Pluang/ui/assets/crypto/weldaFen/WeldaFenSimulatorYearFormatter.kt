/*
 * Labels a chart value as its whole part followed by Y, dropping any fraction: 3.0 gives 3Y and
 * 2.9 gives 2Y.
 */
package com.pellator.Pluang.ui.assets.crypto.weldaFen

import com.github.mikephil.charting.formatter.ValueFormatter

class WeldaFenSimulatorYearFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return buildString {
            val legendTitle: String = value.toInt().toString()
            append(legendTitle)
            append('Y')
        }
    }
}
