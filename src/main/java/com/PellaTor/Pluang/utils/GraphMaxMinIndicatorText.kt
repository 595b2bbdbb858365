/*
 * A Drawable that paints one text label in 12sp grey type, placed at fixed pixel offsets from the
 * canvas origin instead of from its bounds. The position string sets the text alignment and the
 * horizontal shift, and isBelow sets the vertical offset. Alpha and color filter changes apply to
 * the same paint the text uses.
 */
package com.pellator.Pluang.utils

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.PellaTor.R
import com.pellator.Pluang.MainApplication

class GraphMaxMinIndicatorText(
    private val text: String,
    private val position: String,
    private val isBelow:Boolean
) :
    Drawable() {
    private val paint: Paint

    init {
        paint = Paint()
        paint.color = ContextCompat.getColor(MainApplication.instance, R.color.gray9BA)
        val size = TypedValue.COMPLEX_UNIT_SP
        // 12sp is turned into pixels for the current display and cut to a whole pixel count.
        paint.textSize = TypedValue.applyDimension(
            size,
            12F,
            MainApplication.instance.resources.displayMetrics
        ).toInt().toFloat()
        paint.isAntiAlias = true
        paint.isFakeBoldText = false
        paint.typeface = ResourcesCompat.getFont(
            MainApplication.instance,
            R.font.founders_grotesk_pro_regular
        )
        paint.style = Paint.Style.FILL
        // Any position other than "left" or "right" centers the text on the origin.
        if (position == "left")
            paint.textAlign = Paint.Align.LEFT
        else if (position == "right")
            paint.textAlign = Paint.Align.RIGHT
        else
            paint.textAlign = Paint.Align.CENTER
    }

    override fun draw(canvas: Canvas) {
        val rect = Rect(
            dpToPxApp(
                16F
            ), 0, dpToPxApp(
            16F
        ), 0
        )
        canvas.drawRect(rect, paint)
        // Below, the baseline sits 70px under the origin. Above, it sits 50px over the origin for
        // "left" and 30px over it otherwise. "left" is shifted 10px right and "right" 10px left.
        if (isBelow) {
            when (position) {
                "left" -> canvas.drawText(text, 10F, 70F, paint)
                "right" -> canvas.drawText(text, -10F, 70F, paint)
                else -> canvas.drawText(text, 0F, 70F, paint)
            }
        } else {
            when (position) {
                "left" -> canvas.drawText(text, 10F, -50F, paint)
                "right" -> canvas.drawText(text, -10F, -30F, paint)
                else -> canvas.drawText(text, 0F, -30F, paint)
            }
        }

    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

}
