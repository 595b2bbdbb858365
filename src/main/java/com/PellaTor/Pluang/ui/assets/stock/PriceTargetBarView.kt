package com.pellator.Pluang.ui.assets.stock

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The price-target bar of the US stock page's Analysis tab (GlobalStockAnalysisFragment.bindPriceTarget):
 * a scale from the low to the high end with the analysts' target and the current price marked at their
 * shares of it (0 to 100), each with its bubble text, the end labels shown as asked, and a separator
 * with its text where a target bound no longer is an end of the scale.
 */
class PriceTargetBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var currentPercent = 0.0
    var targetPercent = 0.0
    var targetBubbleText = ""
    var currentBubbleText = ""
    var lowText = ""
    var highText = ""
    var separatorPercent = 0.0
    var showSeparator = false
    var verticalSepText = ""
    var showLeftLabel = true
    var showRightLabel = true

    private val line = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY; strokeWidth = 6f }
    private val target = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x1F, 0x6F, 0xEB) }
    private val current = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY; textSize = 24f }

    fun setValues(
        currentPercent: Double, targetPercent: Double, targetBubbleText: String, currentBubbleText: String,
        lowText: String, highText: String, separatorPercent: Double, showSeparator: Boolean, verticalSepText: String,
        showLeftLabel: Boolean, showRightLabel: Boolean,
    ) {
        this.currentPercent = currentPercent
        this.targetPercent = targetPercent
        this.targetBubbleText = targetBubbleText
        this.currentBubbleText = currentBubbleText
        this.lowText = lowText
        this.highText = highText
        this.separatorPercent = separatorPercent
        this.showSeparator = showSeparator
        this.verticalSepText = verticalSepText
        this.showLeftLabel = showLeftLabel
        this.showRightLabel = showRightLabel
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        val x = { percent: Double -> (width * percent / 100).toFloat() }
        canvas.drawLine(0f, y, width.toFloat(), y, line)
        if (showSeparator) {
            canvas.drawLine(x(separatorPercent), 0f, x(separatorPercent), height.toFloat(), line)
            canvas.drawText(verticalSepText, x(separatorPercent), height.toFloat(), text)
        }
        canvas.drawCircle(x(targetPercent), y, 10f, target)
        canvas.drawText(targetBubbleText, x(targetPercent), y - 14f, text)
        canvas.drawCircle(x(currentPercent), y, 10f, current)
        canvas.drawText(currentBubbleText, x(currentPercent), y + 34f, text)
        if (showLeftLabel) canvas.drawText(lowText, 0f, height.toFloat(), text)
        if (showRightLabel) canvas.drawText(highText, width - text.measureText(highText), height.toFloat(), text)
    }
}
