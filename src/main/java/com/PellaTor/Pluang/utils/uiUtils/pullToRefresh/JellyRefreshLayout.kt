/*
 * Paints a curved band in the primary colour into the gap a pull opens above the content.
 * PullToRefreshLayout updates pullOffset and invalidates, and each redraw rebuilds the shape from
 * that offset.
 */
package com.pellator.Pluang.utils.uiUtils.pullToRefresh

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue

/**
 * A PullToRefreshLayout that fills the pulled gap with a curved band in the theme's primary
 * colour, deepest in the middle, behind the header.
 */
class JellyRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PullToRefreshLayout(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        val value = TypedValue()
        // resolveRefs true follows attribute references, so value.data ends up holding the colour
        // itself.
        context.theme.resolveAttribute(android.R.attr.colorPrimary, value, true)
        color = value.data
    }
    private val path = Path()

    init {
        setWillNotDraw(false)
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (pullOffset > 0f) {
            val w = width.toFloat()
            path.reset()
            path.moveTo(0f, 0f)
            path.lineTo(w, 0f)
            path.lineTo(w, pullOffset / 2f)
            // Both sides sit at half the offset and the control point at one and a half times it.
            // For an offset of 100 the curve's middle reaches 0.25 x 50 + 0.5 x 150 + 0.25 x 50 =
            // 100, which is the content's top edge.
            path.quadTo(w / 2f, pullOffset * 1.5f, 0f, pullOffset / 2f)
            path.close()
            canvas.drawPath(path, paint)
        }
        // Called after the band is drawn, so the header and content paint on top of it.
        super.dispatchDraw(canvas)
    }
}
