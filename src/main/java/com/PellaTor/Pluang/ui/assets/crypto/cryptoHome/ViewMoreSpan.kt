/*
 * A span that only restyles its text, with no underline and the primary colour from the text
 * view's context; clicking it does nothing.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.PellaTor.R

class ViewMoreSpan(private val textView: AppCompatTextView) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Intentionally does nothing; the span only styles the text
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = ContextCompat.getColor(textView.context, R.color.primaryColor)
    }
}
