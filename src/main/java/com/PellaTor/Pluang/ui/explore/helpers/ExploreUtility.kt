/*
 * Sets a text view's label from a time-range key, mapping four known keys to string resources.
 */
package com.pellator.Pluang.ui.explore.helpers

import androidx.appcompat.widget.AppCompatTextView

import com.PellaTor.R

/**
 * Unknown keys or a null context leave the current text unchanged.
 */
fun AppCompatTextView.bindTimeRangeLabel(value: String) {
    context?.let { context ->
        when (value) {
            "ONE_DAY" -> text = context.getString(R.string.btn_1d)
            "ONE_WEEK" -> text = context.getString(R.string.btn_1w)
            "ONE_MONTH" -> text = context.getString(R.string._1m)
            "ONE_YEAR" -> text = context.getString(R.string.btn_1y)
        }
    }

}
