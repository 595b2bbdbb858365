/*
 * Draws a fixed trading-hours strip: a white rounded card holding two blue rounded track pieces at
 * the left and right ends, joined by a thinner gray bar, with bold labels above and times below.
 * setData copies the strings from a PostMarketTradingHoursData into the public text fields and
 * calls invalidate. onDraw then reads those fields and works out its widths again from
 * measuredWidth on every pass. All dp sizes are converted to pixels once, while the view is built.
 * No measuring is overridden, so the height comes from the layout.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.PellaTor.R
import com.pellator.domain.model.assets.stock.PostMarketTradingHoursData

class CustomTradingHoursView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Converts dp to pixels with the display density. The property initializers below call it
     * during construction, after View's constructor has set context.
     */
    private fun dpToPx(dp: Float): Float {
        val resources = context?.resources
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources?.displayMetrics
        )
    }

    /**
     * Public and recomputed at the start of every onDraw, so each reads 0 until the first draw.
     * With measuredWidth 1000 at density 1: contentWidth 1000, trackWidth 1000 - 48 = 952,
     * segmentWidth 952 * 0.33 = 314.16.
     */
    var contentWidth: Float = 0.toFloat()
    var trackWidth: Float = 0.toFloat()
    var segmentWidth: Float = 0.toFloat()

    // Texts shown by the view; filled by setData
    var preMarketText: String = ""
    var postmarketText: String = ""
    var regularHoursText: String = ""
    var preMarketOpenTime: String = ""
    var marketOpenTime: String = ""
    var marketCloseTime: String = ""
    var postMarketCloseTime: String = ""

    /**
     * Zero, so every sidePadding term in onDraw adds nothing to the coordinates.
     */
    private val sidePadding = dpToPx(0f)
    private val innerPadding = dpToPx(24f)
    private val gapSize = dpToPx(16f)

    private val outerCornerRadius = dpToPx(8f)
    private val innerCornerRadius = dpToPx(4f)

    private val barHeight = dpToPx(60f)
    private val textInset = dpToPx(4f)

    private val trackHeight = dpToPx(8f)

    private val topMargin = dpToPx(30f)

    private val textSize = dpToPx(14f)

    /**
     * Used only for segmentWidth; the gray divider writes its own 0.33f literal.
     */
    private val segmentRatio = 0.33f // share of the track taken by one segment

    /**
     * Creates each Paint again on every pass. The track centre is barHeight / 2 + topMargin, which
     * is 60dp from the top, and the labels and times are placed relative to it.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        contentWidth = measuredWidth - 2 * sidePadding

        // Draw outer rounded rect
        val paintOuter = Paint().apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(
                context,
                R.color.white
            )
        }

        // The card runs the full measured width and spans topMargin to topMargin + barHeight,
        // which is 30dp to 90dp.
        canvas?.drawRoundRect(
            sidePadding, 0f + topMargin,
            measuredWidth.toFloat() - sidePadding, barHeight + sidePadding * 0 + topMargin,
            outerCornerRadius, outerCornerRadius,
            paintOuter
        )

        // Track width inside the inner padding
        trackWidth = contentWidth - 2 * innerPadding

        // Draw gray connector between the segments
        val paintLine = Paint().apply {
            // The gray bar is textInset (4dp) tall and centred on the track line, so it is thinner
            // than the 8dp blue pieces. Its x offsets 8 and 16 are raw pixels, not dp. In the
            // 1000px example it runs from 314.16 + 24 + 8 = 346.16 to 16 + 628.32 + 24 = 668.32.
            style = Paint.Style.FILL
            color = ContextCompat.getColor(
                context,
                R.color.grayD9
            )
        }

        // Divider after pre-market
        canvas?.drawRect(
            (trackWidth * 0.33f) + innerPadding + 8,
            barHeight / 2 - textInset / 2 + topMargin,
            16 + (trackWidth * 0.33f * 2 + innerPadding),
            barHeight / 2 + textInset / 2 + topMargin,
            paintLine
        )

        // Computed after the divider is drawn; the divider does not depend on it.
        segmentWidth = trackWidth * segmentRatio

        // Draw blue segments with rounded outer corners
        val paintSegment = Paint().apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(
                context,
                R.color.blue463Light
            )
        }

        // Pre-market rect
        val radii1 = floatArrayOf(
            innerCornerRadius, innerCornerRadius, 0f, 0f,
            0f, 0f, innerCornerRadius, innerCornerRadius
        )

        // The radii array holds x/y pairs for the top-left, top-right, bottom-right and
        // bottom-left corners. radii1 rounds only the left corners, so this piece has a rounded
        // outer end and a square inner end. In the example it spans 24 to 338.16.
        val path1 = Path().apply {
            addRoundRect(
                RectF(
                    sidePadding + innerPadding,
                    barHeight / 2 - trackHeight / 2f + topMargin,
                    sidePadding + innerPadding + segmentWidth,
                    barHeight / 2 + trackHeight / 2f + topMargin
                ), radii1, Path.Direction.CW
            )
        }
        canvas?.drawPath(path1, paintSegment)

        // Post-market rect
        val radii3 = floatArrayOf(
            0f, 0f, innerCornerRadius, innerCornerRadius,
            innerCornerRadius, innerCornerRadius, 0f, 0f
        )

        // radii3 rounds only the right corners. The left edge 2 * (gapSize + segmentWidth) has no
        // innerPadding term, and the right edge is measuredWidth - innerPadding. In the example
        // the piece spans 660.32 to 976.
        val path3 = Path().apply {
            addRoundRect(
                RectF(
                    2 * (gapSize + segmentWidth),
                    barHeight / 2 - trackHeight / 2f + topMargin,
                    measuredWidth.toFloat() - innerPadding - sidePadding,
                    barHeight / 2 + trackHeight / 2f + topMargin
                ), radii3, Path.Direction.CW
            )
        }
        canvas?.drawPath(path3, paintSegment)

        // Draw bold center texts
        val paintBoldText = Paint().apply {
            // The left-hand textSize is the Paint's own; the right-hand one is the view's
            // dp-converted size.
            this.textSize = this@CustomTradingHoursView.textSize
            textAlign = Paint.Align.CENTER
            color = ContextCompat.getColor(context, R.color.black00)
            typeface = Typeface.create(
                ResourcesCompat.getFont(
                    context, R.font.founders_grotesk_pro_regular
                ), Typeface.BOLD
            )
        }
        // Baselines for the labels sit 40 pixels above the top of the gray bar. This label is
        // centred over the pre-market piece, at x 181.08 in the example.
        canvas?.drawText(
            preMarketText,
            sidePadding + innerPadding + segmentWidth / 2,
            barHeight / 2 - textInset / 2 + topMargin - 40,
            paintBoldText
        )

        // Draw normal texts at edges
        val paintNormalText = Paint().apply {
            this.textSize = this@CustomTradingHoursView.textSize
            textAlign = Paint.Align.LEFT
            color = ContextCompat.getColor(context, R.color.black00)
            typeface = ResourcesCompat.getFont(
                context, R.font.founders_grotesk_pro_regular
            )
        }

        val paintNormalText2 = Paint().apply {
            this.textSize = this@CustomTradingHoursView.textSize
            textAlign = Paint.Align.CENTER
            color = ContextCompat.getColor(context, R.color.black00)
            typeface = ResourcesCompat.getFont(
                context, R.font.founders_grotesk_pro_regular
            )

        }

        // The times share one baseline, 80 pixels below the top of the gray bar. This one is
        // left-aligned with the start of the track.
        canvas?.drawText(
            preMarketOpenTime,
            sidePadding + innerPadding,
            barHeight / 2 - textInset / 2 + topMargin + 80,
            paintNormalText
        )

        // Centred on the right end of the pre-market piece (338.16 in the example).
        canvas?.drawText(
            marketOpenTime,
            sidePadding + innerPadding + segmentWidth,
            barHeight / 2 - textInset / 2 + topMargin + 80,
            paintNormalText2
        )

        // postmarketText bold
        val paintBoldText3 = Paint().apply {
            this.textSize = this@CustomTradingHoursView.textSize
            textAlign = Paint.Align.CENTER
            color = ContextCompat.getColor(context, R.color.black00)
            typeface = Typeface.create(
                ResourcesCompat.getFont(
                    context, R.font.founders_grotesk_pro_regular
                ), Typeface.BOLD
            )
        }
        // Centred half a segmentWidth past the post-market piece's left edge: 660.32 + 157.08 =
        // 817.4 in the example.
        canvas?.drawText(
            postmarketText,
            2 * (gapSize + segmentWidth) + segmentWidth / 2,
            barHeight / 2 - textInset / 2 + topMargin - 40,
            paintBoldText3
        )

        val paintNormalText3 = Paint().apply {
            this.textSize = this@CustomTradingHoursView.textSize
            textAlign = Paint.Align.CENTER
            color = ContextCompat.getColor(context, R.color.black00)
            typeface = ResourcesCompat.getFont(
                context, R.font.founders_grotesk_pro_regular
            )

        }

        val paintNormalText4 = Paint().apply {
            this.textSize = this@CustomTradingHoursView.textSize
            textAlign = Paint.Align.RIGHT
            color = ContextCompat.getColor(context, R.color.black00)
            typeface = ResourcesCompat.getFont(
                context, R.font.founders_grotesk_pro_regular
            )
        }

        // Centred at 2 * segmentWidth + innerPadding (652.32 in the example), which is just left
        // of where the post-market piece starts.
        canvas?.drawText(
            marketCloseTime,
            2 * segmentWidth + sidePadding + innerPadding,
            barHeight / 2 - textInset / 2 + topMargin + 80,
            paintNormalText3
        )
        // Right-aligned at 3 * segmentWidth + innerPadding (966.48 in the example). Three times
        // 0.33 is less than one full track, so this stops short of the piece's 976 end.
        canvas?.drawText(
            postMarketCloseTime, 3 * segmentWidth + sidePadding + innerPadding,
            barHeight / 2 - textInset / 2 + topMargin + 80,
            paintNormalText4
        )

        // regularHoursText in gray
        val paintBoldText2 = Paint().apply {
            this.textSize = this@CustomTradingHoursView.textSize
            textAlign = Paint.Align.CENTER
            color = ContextCompat.getColor(context, R.color.gray7e8)
            typeface = ResourcesCompat.getFont(
                context, R.font.founders_grotesk_pro_regular
            )
        }
        // Drawn in gray and in the regular weight, centred over the middle third, where only the
        // gray bar is drawn.
        canvas?.drawText(
            regularHoursText,
            sidePadding + innerPadding + segmentWidth + segmentWidth / 2,
            barHeight / 2 - textInset / 2 + topMargin - 40,
            paintBoldText2
        )

    }

    /**
     * A null argument or a null field becomes an empty string, and drawText then draws nothing for
     * it. The invalidate call schedules onDraw to repaint with the new values.
     */
    fun setData(tradingHoursData: PostMarketTradingHoursData?) {
        preMarketText = tradingHoursData?.preMarketText ?: ""
        postmarketText = tradingHoursData?.postmarketText ?: ""
        regularHoursText = tradingHoursData?.regularHoursText ?: ""
        preMarketOpenTime = tradingHoursData?.preMarketOpenTime ?: ""
        marketOpenTime = tradingHoursData?.marketOpenTime ?: ""
        marketCloseTime = tradingHoursData?.marketCloseTime ?: ""
        postMarketCloseTime = tradingHoursData?.postMarketCloseTime ?: ""

        invalidate() // request redraw with new data
    }

}
