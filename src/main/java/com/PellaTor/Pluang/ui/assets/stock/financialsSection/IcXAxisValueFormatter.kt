/*
 * Gives every axis value an empty label, so no text is drawn.
 */
package com.pellator.Pluang.ui.assets.stock.financialsSection

import com.github.mikephil.charting.formatter.ValueFormatter

class IcXAxisValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = ""
}
