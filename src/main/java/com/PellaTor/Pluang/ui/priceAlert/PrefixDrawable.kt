/*
 * Draws one line of text as a Drawable, with its size taken from measuring that text with the
 * given paint, so it can sit beside other content as a fixed label.
 */
package com.pellator.Pluang.ui.priceAlert

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.TextPaint
import kotlin.properties.Delegates

class PrefixDrawable(paint: TextPaint) : Drawable() {
    var paint: Paint = paint
    var text: String by Delegates.observable("") { _, _, _ -> }
    var baselineOffset = 0

    override fun getIntrinsicWidth(): Int {
        return paint.measureText(text).toInt()
    }

    override fun getIntrinsicHeight(): Int {
        return paint.getTextSize().toInt()
    }

    override fun draw(canvas: Canvas) {
        // The baseline sits baselineOffset pixels below the clip top, so a top of 0 and an offset
        // of 30 put the baseline at y=30.
        canvas.drawText(text, 0f, (canvas.clipBounds.top + baselineOffset).toFloat(), paint)
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(cf: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
