/*
 * Turns chart axis values into short labels. It picks the largest scale the value reaches (10^12,
 * 10^9, 10^6 or 10^3), divides by it, rounds to two decimals and fills the matching string
 * resource. Values below 1000 are truncated to whole numbers. Each label gets a leading space, and
 * the activity is used only to read string resources.
 */
package com.pellator.Pluang.ui.assets.crypto.weldaFen

import com.PellaTor.R
import com.github.mikephil.charting.formatter.ValueFormatter
import kotlin.math.roundToInt

class WeldaFenSimulatorAxisFormatter (private val activity: WeldaFenSimulatorActivity) :
    ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        val format: String
        format = when {
            value >= 1000000000000L -> {
                // Multiplying by 100, rounding and dividing by 100 keeps two decimals: 2,345,678
                // reaches the 10^6 branch, 234.5678 rounds to 235, and 2.35 is passed to the
                // format.
                val roundedValue =
                    (value / 1000000000000L * 100).roundToInt().toDouble() / 100
                activity.getString(R.string.tri).format(roundedValue.toString())
            }

            value >= 1000000000 -> {
                val roundedValue =
                    (value / 1000000000 * 100).roundToInt().toDouble() / 100
                activity.getString(R.string.bio).format(roundedValue.toString())
            }

            value >= 1000000 -> {
                val roundedValue =
                    (value / 1000000 * 100).roundToInt().toDouble() / 100
                activity.getString(R.string.mio).format(roundedValue.toString())
            }

            value >= 1000 -> {
                val roundedValue = (value / 1000 * 100).roundToInt().toDouble() / 100
                activity.getString(R.string.k).format(roundedValue.toString())
            }

            else -> {
                // Truncates rather than rounds, so 999.7 shows as 999.
                value.toInt().toString()
            }
        }
        return " $format"
    }
}
