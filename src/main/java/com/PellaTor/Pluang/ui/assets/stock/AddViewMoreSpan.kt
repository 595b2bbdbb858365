/*
 * Draws a clickable span without underline, in the primaryColor resolved through the given view's
 * context; its onClick does nothing.
 */
package com.pellator.Pluang.ui.assets.stock

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.PellaTor.R

class AddViewMoreSpan(val view: AppCompatTextView) : ClickableSpan() {
    override fun onClick(widget: View) {}
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        // The color is looked up through the view's context each time the span is drawn.
        ds.color = ContextCompat.getColor(view.context, R.color.primaryColor)
    }
}
