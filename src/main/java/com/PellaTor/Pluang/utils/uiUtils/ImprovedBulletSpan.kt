/*
 * Draws a filled round bullet in a paragraph's leading margin, which is the bullet's diameter plus
 * gapWidth. The bullet appears only on the paragraph's first line. The paint's style and color are
 * put back afterwards, so later text draws unchanged. On hardware-accelerated canvases it draws a
 * circle Path, built once per span and translated into place, instead of calling drawCircle.
 */
package com.pellator.Pluang.utils.uiUtils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

class ImprovedBulletSpan(private val bulletRadius: Int, private val gapWidth: Int) : LeadingMarginSpan {
    private val bulletColor: Int = 0
    private var circlePath: Path? = null
    override fun getLeadingMargin(first: Boolean): Int {
        // Example: bulletRadius 4 and gapWidth 10 reserve 18 pixels.
        return 2 * bulletRadius + gapWidth
    }

    override fun drawLeadingMargin(canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
                                   text: CharSequence, start: Int, end: Int, first: Boolean,
                                   layout: Layout?) {
        // Wrapped lines of the same paragraph also get called here, but their start differs from
        // the span start, so they keep an empty margin.
        if ((text as Spanned).getSpanStart(this) == start) {
            val style = paint.style
            val oldColor = paint.color
            paint.style = Paint.Style.FILL
            if (bulletColor != 0) {
                paint.color = bulletColor
            }
            val yPosition: Float
            if (layout != null) {
                // With a layout, the centre sits two radii above the line's baseline; without one,
                // it is centred between top and bottom.
                yPosition = layout.getLineBaseline(layout.getLineForOffset(start)) - 2 * bulletRadius.toFloat()
            } else {
                yPosition = (top + bottom).toFloat() / 2f
            }
            // dir is 1 or -1 by paragraph direction, which puts the centre one radius in from x on
            // the text side.
            val xPosition = (x + dir * bulletRadius).toFloat()
            if (canvas.isHardwareAccelerated) {
                if (circlePath == null) {
                    circlePath = Path()
                    circlePath?.addCircle(0.0f, 0.0f, bulletRadius.toFloat(), Path.Direction.CW)
                }
                canvas.save()
                canvas.translate(xPosition, yPosition)
                canvas.drawPath(circlePath!!, paint)
                canvas.restore()
            } else {
                canvas.drawCircle(xPosition, yPosition, bulletRadius.toFloat(), paint)
            }
            paint.style = style
            paint.color = oldColor
        }
    }

}
