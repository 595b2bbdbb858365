/*
 * A bar data set that colors each bar by the sign of its y value and reports an entry's index as
 * its truncated x.
 */
package com.pellator.Pluang.ui.assets.stock.financialsSection

import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry

class ColorFormattedBarDataSet(yVals: List<BarEntry>?, label: String?) : BarDataSet(yVals, label) {
    // Negative bars take the first color, all others the second
    override fun getColor(index: Int): Int {
        // At least two colors must be set. A bar at exactly zero takes mColors[1], and a null
        // entry gives index 0.
        return if ((getEntryForIndex(index) as BarEntry).y < 0)
            mColors[0]
        else
            mColors[1]
    }

    override fun getEntryIndex(entry: BarEntry?): Int {
        return entry?.x?.toInt() ?: 0
    }
}
