/*
 * Draws a horizontal price-range bar with two circular markers, each joined by a dashed line to a
 * rounded label box above the bar, plus optional end labels under the bar and an optional vertical
 * separator with its own caption. Callers set the percent fields, where 0 maps to the left bar end
 * and 100 to the right, along with the text and flag properties, and onDraw reads them on every
 * pass. onDraw first derives barTop from the view height. It then calls setBarData, which stores
 * barWidth; the current, target and separator sections need that value to turn a percent into an x
 * position, so setBarData must run first. Each label box is centered over its marker unless that
 * would push it past a side limit, in which case it is pinned to that side.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.PellaTor.R

/**
 * Every size is computed once from the construction context's display metrics. All positions are
 * recomputed in onDraw from measuredWidth and measuredHeight, so nothing here depends on layout
 * callbacks.
 */
class CustomPriceTargetView(context: Context?, attrs: AttributeSet?) :
    View(context, attrs) {

    // Bar Related Data
    private var barWidth = 0f
    /**
     * Y of the bar's top edge. onDraw sets it to measuredHeight minus 40dp before anything else is
     * drawn, so every other vertical position is relative to the bottom of the view.
     */
    private var barTop = 0f
    private val barHeight =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, context?.resources?.displayMetrics)
    private val sidePadding =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, context?.resources?.displayMetrics)
    /**
     * This radius far exceeds half the 14dp bar height, giving the bar ends their fullest
     * rounding.
     */
    private val barCornerRadius =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f, context?.resources?.displayMetrics)

    // Current Data
    var currentPercent = 0.0
    /**
     * This value is in raw pixels, not dp, so markers are the same pixel size on every screen
     * density.
     */
    private val markerRadius = 10F
    private var currentX = 0f
    /**
     * This is the gap between the bar top and the bottom of the current label. It is larger than
     * the 15dp target offset, so the current label sits in a higher row and the two boxes never
     * overlap vertically: the current box spans barTop-69dp to barTop-45dp, and the target box
     * spans barTop-39dp to barTop-15dp.
     */
    private val currentLabelOffset =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45f, context?.resources?.displayMetrics)

    // Target Data
    var targetPercent = 0.0
    private var targetX = 0f
    private val targetLabelOffset =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, context?.resources?.displayMetrics)


    // Separator Data
    var separatorPercent = 0.0
    var showSeparator = false
    /**
     * The separator extends this far above and below the bar, so it stands out past the bar's
     * edges.
     */
    private val separatorOverhang =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, context?.resources?.displayMetrics)
    private val separatorWidth =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, context?.resources?.displayMetrics)
    private val separatorCornerRadius =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context?.resources?.displayMetrics)
    private var separatorX = 0f

    private val labelTextSize =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, context?.resources?.displayMetrics)
    /**
     * This serves as the label corner radius and also, in the current label's left and right
     * limits, as how far outside sidePadding the box may reach (offset back in by markerRadius).
     */
    private val labelCornerX =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context?.resources?.displayMetrics)
    private val labelBoxHeight =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, context?.resources?.displayMetrics)
    private val labelCornerY =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context?.resources?.displayMetrics)
    /**
     * This is the baseline distance below the bar's bottom edge for the left and right end labels.
     */
    private val labelBaselineOffset =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f, context?.resources?.displayMetrics)
    /**
     * This is the total horizontal padding added to the measured text width. Text is drawn
     * centered, so half of it falls on each side.
     */
    private val labelHorizontalPadding =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, context?.resources?.displayMetrics)
    /**
     * The grey bar background and the end labels reach this far past sidePadding on each side,
     * while marker positions only span barWidth. This leaves room for a marker's circle at 0% or
     * 100% to stay within the bar.
     */
    private val barEndInset =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context?.resources?.displayMetrics)

    /**
     * Like the other text and flag properties below, this only stores the value; the new text
     * appears the next time onDraw runs.
     */
    var targetText = ""
        set(value) {
            field = value
        }

    var currentText = ""
        set(value) {
            field = value
        }

    var leftLabel = ""
        set(value) {
            field = value
        }

    var rightLabel = ""
        set(value) {
            field = value
        }

    var separatorText = ""
        set(value) {
            field = value
        }

    /**
     * When false, setBarData skips drawing leftLabel entirely.
     */
    var showLeftLabel = true
        set(value) {
            field = value
        }

    var showRightLabel = true
        set(value) {
            field = value
        }

    /**
     * Despite its name, this draws the bar background and the two end labels. It also records
     * barWidth as measuredWidth minus 2*sidePadding, which the marker and separator sections read
     * afterwards.
     */
    private fun setBarData(canvas: Canvas?) {
        barWidth = (measuredWidth - 2 * sidePadding)
        val backgroundPaint = Paint().apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.grayE6)
        }

        canvas?.drawRoundRect(
            sidePadding - barEndInset,
            barTop,
            measuredWidth.toFloat() - sidePadding + barEndInset,
            barTop + barHeight,
            barCornerRadius,
            barCornerRadius,
            backgroundPaint
        )

        val labelTextPaint = Paint().apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.gray9BA)
            textSize = labelTextSize
            typeface = ResourcesCompat.getFont(context, R.font.founders_grotesk_pro_regular)
        }

        if (showLeftLabel) {
            canvas?.drawText(
                leftLabel,
                sidePadding - barEndInset,
                barTop + barHeight + labelBaselineOffset,
                labelTextPaint
            )
        }

        // The right label is measured so that its right edge lines up with the background's right
        // end (measuredWidth - sidePadding + barEndInset). The left label needs no measuring
        // because it is drawn left-aligned.
        if (showRightLabel) {
            val rec = Rect()
            labelTextPaint.getTextBounds(rightLabel, 0, rightLabel.length, rec)

            canvas?.drawText(
                rightLabel,
                measuredWidth.toFloat() - sidePadding - rec.width() + barEndInset,
                barTop + barHeight + labelBaselineOffset,
                labelTextPaint
            )
        }
    }

    /**
     * This draws the current marker, a dashed leader line and the filled current label. It also
     * records currentLabelWidth and depends on barWidth having been set in this draw pass.
     */
    private fun setCurrentSection(canvas: Canvas?) {

        // For example, at 2x density with measuredWidth 1080, sidePadding is 64 and barWidth is
        // 952. A currentPercent of 50 gives 64 + 476 = 540. Values outside 0..100 place the marker
        // beyond the bar ends.
        currentX = sidePadding + (barWidth * currentPercent).toFloat() / 100


        val currentMarkerPaint = Paint().apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.blue463Light)
        }

        val black = Paint().apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.grayE6)
        }

        // The marker is centered vertically on the bar.
        canvas?.drawCircle(currentX, barTop + barHeight / 2, markerRadius, currentMarkerPaint)


        //Draw the line from point to label
        val linePaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.gray9BA)
            setStrokeWidth(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    1f,
                    context?.resources?.displayMetrics
                )
            )
            style = Paint.Style.STROKE
        }

        // These dash and gap lengths are raw pixels.
        val intervals = floatArrayOf(8f, 8f, 8f, 8f) // Dash and gap lengths
        linePaint.pathEffect = DashPathEffect(intervals, 0f)

        // The line starts 12px below the bar top and rises to the vertical middle of the label
        // box. Its end x is offset by 2px, so it is drawn very slightly slanted. The target
        // section is drawn after this one, so the target box paints over any part of this line
        // that crosses it.
        canvas?.drawLine(
            currentX,
            barTop + 12,
            currentX + 2f,
            barTop - currentLabelOffset - labelBoxHeight / 2f,
            linePaint
        )

        // Draw the Current Label
        val labelBoxPaint = Paint().apply {
            color = context.resources.getColor(R.color.blue463Light)
            style = Paint.Style.FILL_AND_STROKE
        }

        val tinyTextPaint = Paint().apply {
            textSize = labelTextSize
            textAlign = Paint.Align.CENTER
            color = context.resources.getColor(R.color.whiteLight)
            typeface = ResourcesCompat.getFont(context, R.font.founders_grotesk_pro_regular)
        }

        val bounds = Rect()
        tinyTextPaint.getTextBounds(currentText, 0, currentText.length, bounds)
        // The box width is the text's pixel width plus labelHorizontalPadding. This value is
        // computed before the alignment check that uses it.
        currentLabelWidth = (bounds.width() + labelHorizontalPadding)

        //Decide alignment of label according to marker place
        if ((currentX - (sidePadding - labelCornerX + markerRadius)) < (currentLabelWidth / 2f)) {
            // This is the left-pinned case. The left limit is sidePadding - labelCornerX +
            // markerRadius, which is 64 - 32 + 10 = 42 at 2x. For example, with text 76px wide the
            // box is 124px wide, and at 0% the marker is at 64; since 64 - 42 = 22 is less than
            // 62, the box is drawn from 42 to 166.
            canvas?.drawRoundRect(
                RectF(
                    sidePadding - labelCornerX + markerRadius,
                    barTop - currentLabelOffset - labelBoxHeight,
                    sidePadding - labelCornerX + markerRadius + currentLabelWidth,
                    barTop - currentLabelOffset
                ),
                labelCornerX,
                labelCornerY,
                labelBoxPaint
            )
            //Draw the text inside the Label
            canvas?.drawText(
                currentText,
                sidePadding - labelCornerX + markerRadius + currentLabelWidth / 2f,
                barTop - currentLabelOffset - (20),
                tinyTextPaint
            )
        } else if ((measuredWidth - currentX - (sidePadding - labelCornerX + markerRadius)) < (currentLabelWidth / 2f)) {
            // This is the right-pinned case, mirroring the left one. It applies when the space
            // between the marker and measuredWidth minus the same side limit is less than half the
            // box width; the box then ends at that limit.
            canvas?.drawRoundRect(
                RectF(
                    measuredWidth.toFloat() - currentLabelWidth - (sidePadding - labelCornerX + markerRadius),
                    barTop - currentLabelOffset - labelBoxHeight,
                    measuredWidth.toFloat() - (sidePadding - labelCornerX + markerRadius),
                    barTop - currentLabelOffset
                ),
                labelCornerX,
                labelCornerY,
                labelBoxPaint
            )
            //Draw the text inside the Label
            canvas?.drawText(
                currentText,
                measuredWidth.toFloat() - currentLabelWidth / 2f - (sidePadding - labelCornerX + markerRadius),
                barTop - currentLabelOffset - (20),
                tinyTextPaint
            )
        } else {
            // Otherwise the box is centered on currentX, and the text, which is center-aligned,
            // uses currentX as its x. In every branch the baseline sits 20 raw pixels above the
            // box bottom.
            canvas?.drawRoundRect(
                RectF(
                    currentX - currentLabelWidth / 2f,
                    barTop - currentLabelOffset - labelBoxHeight,
                    currentX + currentLabelWidth / 2f,
                    barTop - currentLabelOffset
                ),
                labelCornerX,
                labelCornerY,
                labelBoxPaint
            )
            //Draw the text inside the Label
            canvas?.drawText(
                currentText,
                currentX,
                barTop - currentLabelOffset - (20),
                tinyTextPaint
            )
        }
    }

    /**
     * This draws the target marker with a grey outline, its dashed leader and the outlined target
     * label. It also records targetLabelWidth and depends on barWidth having been set in this draw
     * pass.
     */
    private fun setTargetSection(canvas: Canvas?) {
        // This uses the same mapping as currentX, so equal percents put both markers at the same
        // x.
        targetX = sidePadding + (barWidth * targetPercent).toFloat() / 100

        val targetMarkerPaint = Paint().apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.greenCEFLight)
        }

        canvas?.drawCircle(targetX, barTop + barHeight / 2, markerRadius, targetMarkerPaint)

        // The same paint is switched to a 1dp stroke after the fill has been drawn, so the second
        // circle adds only a grey ring around the filled marker.
        targetMarkerPaint.apply {
            this.style = Paint.Style.STROKE
            this.setStrokeWidth(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    1f,
                    context?.resources?.displayMetrics
                )
            )
            color = ContextCompat.getColor(context, R.color.gray25)
        }

        canvas?.drawCircle(targetX, barTop + barHeight / 2, markerRadius, targetMarkerPaint)


        //Draw the line from point to label
        val linePaint = Paint()
        val intervals = floatArrayOf(8F, 8F, 8F, 8F) // Dash and gap lengths
        linePaint.apply {
            color = ContextCompat.getColor(context, R.color.gray9BA)
            setStrokeWidth(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    1f,
                    context?.resources?.displayMetrics
                )
            )
            style = Paint.Style.STROKE
            pathEffect = DashPathEffect(intervals, 0f)
        }

        // The line rises to the middle of the target box, which is 15dp + 12dp above the bar top,
        // so it is shorter than the current marker's leader.
        canvas?.drawLine(
            targetX,
            barTop + 12,
            targetX + 2f,
            barTop - targetLabelOffset - labelBoxHeight / 2f,
            linePaint
        )

        // Draw the Target Label
        val labelBoxPaint = Paint().apply {
            color = context.resources.getColor(R.color.greenCEFLight)
            style = Paint.Style.FILL
        }

        val tinyTextPaint = Paint().apply {
            style = Paint.Style.FILL
            textSize = labelTextSize
            textAlign = Paint.Align.CENTER
            color = context.resources.getColor(R.color.gray25)
            typeface = ResourcesCompat.getFont(context, R.font.founders_grotesk_pro_regular)
        }

        val bounds = Rect()
        tinyTextPaint.getTextBounds(targetText, 0, targetText.length, bounds)
        // Unlike the current label, the target label's side limits are sidePadding itself, with no
        // corner or marker adjustment.
        targetLabelWidth = (bounds.width() + labelHorizontalPadding)

        //Decide alignment of label according to marker place
        if ((targetX - sidePadding) < (targetLabelWidth / 2)) {
            // This is the left-pinned case: the box starts exactly at sidePadding when the marker
            // is closer to that edge than half the box width.
            canvas?.drawRoundRect(
                RectF(
                    sidePadding,
                    barTop - targetLabelOffset - labelBoxHeight,
                    sidePadding + targetLabelWidth,
                    barTop - targetLabelOffset
                ),
                labelCornerX,
                labelCornerY,
                labelBoxPaint
            )

            // The fill must be drawn before this mutation, because the same paint is then reused
            // to stroke a 1dp grey border over the identical rectangle. The same order is repeated
            // in the other two branches.
            labelBoxPaint.apply {
                style = Paint.Style.STROKE
                this.setStrokeWidth(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        1f,
                        context?.resources?.displayMetrics
                    )
                )
                color = context.resources.getColor(R.color.gray25)
            }

            //draw the border on the box
            canvas?.drawRoundRect(
                RectF(
                    sidePadding,
                    barTop - targetLabelOffset - labelBoxHeight,
                    (sidePadding + targetLabelWidth),
                    barTop - targetLabelOffset
                ),
                labelCornerX,
                labelCornerY,
                labelBoxPaint
            )

            //Draw the text inside the Label
            canvas?.drawText(
                targetText,
                sidePadding + (targetLabelWidth / 2f),
                barTop - targetLabelOffset - (20),
                tinyTextPaint
            )
        } else if ((measuredWidth - targetX - sidePadding) < targetLabelWidth / 2f) {
            // This is the right-pinned case: the box ends at measuredWidth - sidePadding, and the
            // text is centered half a box width left of that edge.
            canvas?.drawRoundRect(
                RectF(
                    measuredWidth.toFloat() - targetLabelWidth - sidePadding,
                    barTop - targetLabelOffset - labelBoxHeight,
                    measuredWidth.toFloat() - sidePadding,
                    barTop - targetLabelOffset
                ),
                labelCornerX,
                labelCornerY,
                labelBoxPaint
            )

            labelBoxPaint.apply {
                style = Paint.Style.STROKE
                this.setStrokeWidth(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        1f,
                        context?.resources?.displayMetrics
                    )
                )
                color = context.resources.getColor(R.color.gray25)
            }

            //draw the border on the box
            canvas?.drawRoundRect(
                RectF(
                    measuredWidth.toFloat() - targetLabelWidth - sidePadding,
                    barTop - targetLabelOffset - labelBoxHeight,
                    measuredWidth.toFloat() - sidePadding,
                    barTop - targetLabelOffset
                ),
                labelCornerX,
                labelCornerY,
                labelBoxPaint
            )

            //Draw the text inside the Label
            canvas?.drawText(
                targetText,
                measuredWidth - targetLabelWidth / 2f - sidePadding,
                barTop - targetLabelOffset - (20),
                tinyTextPaint
            )
        } else {
            // This is the centered case: the box spans targetX ± half its width, and the text x is
            // targetX.
            canvas?.drawRoundRect(
                RectF(
                    targetX - targetLabelWidth / 2f,
                    barTop - targetLabelOffset - labelBoxHeight,
                    targetX + targetLabelWidth / 2f,
                    barTop - targetLabelOffset
                ),
                labelCornerX,
                labelCornerY,
                labelBoxPaint
            )

            labelBoxPaint.apply {
                style = Paint.Style.STROKE
                this.setStrokeWidth(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        1f,
                        context?.resources?.displayMetrics
                    )
                )
                color = context.resources.getColor(R.color.gray25)
            }

            //draw the border on the box
            canvas?.drawRoundRect(
                RectF(
                    targetX - targetLabelWidth / 2f,
                    barTop - targetLabelOffset - labelBoxHeight,
                    targetX + targetLabelWidth / 2f,
                    barTop - targetLabelOffset
                ),
                labelCornerX,
                labelCornerY,
                labelBoxPaint
            )

            //Draw the text inside the Label
            canvas?.drawText(targetText, targetX, barTop - targetLabelOffset - (20), tinyTextPaint)
        }
    }

    /**
     * These start at 300 only until the first draw. setCurrentSection and setTargetSection
     * overwrite them on every pass with the measured text width plus padding.
     */
    var currentLabelWidth = 300f
    var targetLabelWidth = 300f

    /**
     * This draws a thin rounded vertical mark at separatorPercent and its caption. onDraw calls it
     * only when showSeparator is true, after both markers, so it is painted on top of them.
     */
    private fun setVerticalSeperator(canvas: Canvas?) {
        // This uses the same percent-to-x mapping as the markers, so it depends on barWidth from
        // setBarData.
        separatorX = sidePadding + (barWidth * separatorPercent).toFloat() / 100

        val separatorPaint = Paint().apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.gray9BA)
        }

        // The mark is 2dp wide, starting at separatorX and extending to the right, and spans from
        // 3dp above the bar to 3dp below it.
        canvas?.drawRoundRect(
            separatorX, barTop - separatorOverhang,
            separatorX + separatorWidth,
            barTop + barHeight + separatorOverhang,
            separatorCornerRadius,
            separatorCornerRadius,
            separatorPaint
        )

        // Separator label text
        val listEntryTxtPaint = Paint().apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.gray9BA)
            textSize = labelTextSize
            typeface = ResourcesCompat.getFont(context, R.font.founders_grotesk_pro_regular)
        }

        val bound = Rect()
        listEntryTxtPaint.getTextBounds(separatorText, 0, separatorText.length, bound)

        // For example, with measuredWidth 1080, separatorX 1000 and a caption 120px wide, 1120 is
        // greater than 1080, so the caption is drawn from 880 and ends at the separator.
        if ((separatorX + bound.width()) > measuredWidth) {
            //shift the text left by the measured width so it stays inside the view
            canvas?.drawText(
                separatorText, separatorX - bound.width(),
                barTop + 85f, listEntryTxtPaint
            )
        } else {
            // Otherwise the caption is left-aligned at separatorX. Its baseline is a fixed 85 raw
            // pixels below the bar top.
            canvas?.drawText(
                separatorText, separatorX,
                barTop + 85f, listEntryTxtPaint
            )
        }
    }

    /**
     * Each pass redraws everything from the current field values in a fixed order: bar, current
     * section, target section, then the optional separator. Later sections paint over earlier ones
     * where they overlap.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The bar sits 40dp above the bottom of the view. The current label's top is 69dp above
        // barTop, so it is only fully visible when the view is at least 109dp tall.
        barTop = measuredHeight.toFloat() - (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            40f,
            context?.resources?.displayMetrics
        ))

        // This must come before the marker and separator sections, because it sets the barWidth
        // they use.
        setBarData(canvas)
        setCurrentSection(canvas)
        setTargetSection(canvas)

        if (showSeparator)
            setVerticalSeperator(canvas)

    }

}
