/*
 * Formats a value to one decimal in the default locale, e.g. 12.345 to "12.3", and then wraps it
 * in percentage_format.
 */
package com.pellator.Pluang.ui.assets.stock.financialsSection

import android.content.Context
import com.PellaTor.R
import com.github.mikephil.charting.formatter.ValueFormatter

class BsRightAxisValueFormatter(private val context: Context) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return context.getString(R.string.percentage_format, String.format("%.1f", value))
    }
}
