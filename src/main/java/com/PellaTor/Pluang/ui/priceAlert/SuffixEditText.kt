/*
 * Draws a suffix string just after the typed text, or after the hint when empty, with a prefix
 * drawable set at the start of the field. A separate TextPaint, kept in step with the field's
 * color, size and typeface, measures and draws the suffix read from the PrefixSuffixEditText
 * styleable.
 */
package com.pellator.Pluang.ui.priceAlert

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import com.PellaTor.R
import com.google.android.material.textfield.TextInputEditText

/**
 * EditText that displays a suffix by drawing it after the text (or the hint).
 */
class SuffixEditText(
    context: Context,
    attrs: AttributeSet
) : TextInputEditText(context, attrs) {

    private val textPaint by lazy {
        TextPaint()
            .apply {
                // Read once when the paint is first used; onDraw refreshes the color on every
                // frame.
                color = currentTextColor
                textAlign = Paint.Align.LEFT
                isAntiAlias = true
                this.typeface = this@SuffixEditText.typeface
            }
    }

    private val prefixDrawable by lazy {
        PrefixDrawable(paint)
    }

    var suffix: String? = null
        set(value) {
            // Null or blank becomes an empty string, so once init has run the property is never
            // null.
            field = if (value.isNullOrBlank()) {
                ""
            } else {
                value
            }
            invalidate()
        }

    //as the setTypeface is overriden, it seems to calls even before the initialisation
    private var initialized: Boolean = false

    init {
        initialized = true
        textPaint.textSize = textSize
        setCompoundDrawablesRelative(prefixDrawable, null, null, null)

        // Attribute index 1 of the styleable is read as the suffix.
        context.obtainStyledAttributes(attrs, R.styleable.PrefixSuffixEditText).apply {
            suffix = getString(1)
            recycle()
        }
    }

    private val bounds: Rect = Rect()
    override fun onDraw(c: Canvas) {
        textPaint.color = currentTextColor
        val baseLine = getLineBounds(0, bounds)
        prefixDrawable.baselineOffset = baseLine
        prefixDrawable.paint = textPaint
        super.onDraw(c)
        var trailingPrefixW = 0f
        val textStr = text.toString()
        if (textStr.isNotEmpty()) {
            // Measures prefix plus content (or hint) to find where visible text ends; e.g.
            // paddingLeft 16 and a width of 80 put the suffix at x = 96 plus the size_12dp
            // dimension.
            trailingPrefixW = textPaint.measureText(prefixDrawable.text + textStr)
        } else {
            val hintStr = hint.toString()
            trailingPrefixW = textPaint.measureText(prefixDrawable.text + hintStr)
        }
        val offset = paddingLeft + trailingPrefixW
        val suffix = this.suffix
        if (suffix != null) {
            c.drawText(suffix, offset + context.resources.getDimensionPixelSize(R.dimen.size_12dp),
                bounds.bottom - textPaint.descent(), textPaint)
        }
    }

    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(tf)
        // The superclass constructor can call this before the lazy textPaint delegate exists, so
        // the paint is updated only after init has run.
        if (initialized) {
            textPaint.typeface = tf
        }
        postInvalidate()
    }

}
