/*
 * Draws two horizontal bars on a rounded background track, each topped by a callout box with a
 * pointer arrow that holds a label line and a value line. All geometry is recomputed in onDraw
 * from measuredWidth and dp constants. The bars take fixed fractions of the inner track and do not
 * depend on the four strings, which only size and fill the callouts. The text properties are plain
 * fields with no redraw on assignment, so new text appears at the next draw. The view does not
 * override measuring, so its layout must give it height for the background, which reaches 90dp.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.PellaTor.R

class CustomPreMarketView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * Scratch widths overwritten on every onDraw; they carry nothing between draws.
     */
    private var barAreaWidth: Float = 0F
    private var innerWidth: Float = 0F
    private var firstBarWidth: Float = 0F
    private var secondBarWidth: Float = 0F
    private var labelWidth: Float = 0F
    var firstLabel: String = ""
    var firstValue: String = ""
    var secondLabel: String = ""
    var secondValue: String = ""
    /**
     * Converts using the screen density, e.g. 16dp at density 2.0 gives 32px.
     */
    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context?.resources?.displayMetrics
        )
    }

    /**
     * These constants are computed once at construction. The context they read is already set by
     * View's constructor before Kotlin runs property initializers.
     */
    private val marginStart = dpToPx(24f)
    private val innerPadding = dpToPx(16f)
    private val barOffset = dpToPx(16f)

    private val backgroundRadius = dpToPx(8f)
    private val labelRadius = dpToPx(5f)
    private val barRadius = dpToPx(16f)
    private val barSpacing = dpToPx(6f)

    private val chartHeight = dpToPx(60f)
    private val barThickness = dpToPx(4f)
    private val barHeight = dpToPx(8f)
    private val chartTop = dpToPx(30f)
    private val markerY = dpToPx(37f)

    private val labelTextSize = dpToPx(10f)
    private val valueTextSize = dpToPx(14f)
    private val labelPadding = dpToPx(12f)

    /**
     * Both bars plus the 16dp offset and the 6dp gap fit the track only if 0.1 of innerWidth
     * covers 22dp, i.e. innerWidth ≥ 220dp. For a 360dp-wide view, barAreaWidth is 312dp and
     * innerWidth 280dp. The bars are then 98dp and 154dp, and the second bar ends 274dp into the
     * track.
     */
    private val firstRatio: Float = 0.35f
    private val secondRatio: Float = 0.55F

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        barAreaWidth = measuredWidth.toFloat() - marginStart * 2

        val backgroundPaint = Paint().apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.blue1A4)
        }
        // Half of the 60dp background height, so bars and track are centred 60dp from the view top
        // (30dp chartTop plus 30dp).
        val chartCenterY = chartHeight / 2

        // The background spans the full width minus 24dp on each side and runs from 30dp to 90dp
        // vertically.
        canvas?.drawRoundRect(
            marginStart,
            chartTop + 0f,
            measuredWidth.toFloat() - marginStart,
            chartTop + chartHeight,
            backgroundRadius,
            backgroundRadius,
            backgroundPaint
        )

        innerWidth = barAreaWidth - innerPadding * 2

        val innerBgPaint = Paint().apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.gray9BA)
        }

        // A 4dp-thick track across the inner width, inset 16dp from the background on both sides.
        canvas?.drawRoundRect(
            marginStart + innerPadding,
            chartTop + chartCenterY - barThickness / 2,
            measuredWidth.toFloat() - marginStart - innerPadding,
            chartTop + chartCenterY + barThickness / 2,
            barRadius,
            barRadius,
            innerBgPaint
        )

        firstBarWidth = innerWidth * firstRatio

        val firstBarPaint = Paint().apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.greenCEF)
        }

        val firstBarStrokePaint = Paint().apply {
            style = Paint.Style.STROKE
            this.color = ContextCompat.getColor(context, R.color.black00_dark)
            strokeWidth = dpToPx(1f)
        }

        // The first bar starts 16dp past the track's left end rather than at it.
        val firstBarStart = marginStart + innerPadding + barOffset

        canvas?.drawRoundRect(
            firstBarStart,
            chartTop + chartCenterY - barHeight / 2,
            firstBarStart + firstBarWidth,
            chartTop + chartCenterY + barHeight / 2,
            barRadius,
            barRadius,
            firstBarPaint
        )

        // The outline is drawn after the fill, so the dark border sits on top of it.
        canvas?.drawRoundRect(
            firstBarStart,
            chartTop + chartCenterY - barHeight / 2,
            firstBarStart + firstBarWidth,
            chartTop + chartCenterY + barHeight / 2,
            barRadius,
            barRadius,
            firstBarStrokePaint
        )

        secondBarWidth = innerWidth * secondRatio
        val secondBarPaint = android.graphics.Paint().apply {
            style = android.graphics.Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.blue463Light)
        }

        // The second bar begins 6dp after the first ends and gets no outline.
        val secondBarStart = firstBarStart + firstBarWidth + barSpacing

        canvas?.drawRoundRect(
            secondBarStart,
            chartTop + chartCenterY - barHeight / 2,
            secondBarStart + secondBarWidth,
            chartTop + chartCenterY + barHeight / 2,
            barRadius,
            barRadius,
            secondBarPaint
        )

        val firstLabelPaint = Paint().apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.greenCEF)
        }
        val firstLabelStrokePaint = Paint().apply {
            style = Paint.Style.STROKE
            this.color = ContextCompat.getColor(context, R.color.black00_dark)
            strokeWidth = dpToPx(1f)
        }

        val firstLabelText = Paint().apply {
            textSize = labelTextSize
            textAlign = Paint.Align.CENTER
            color = ContextCompat.getColor(context, R.color.green06Light)
            typeface = ResourcesCompat.getFont(context, R.font.founders_grotesk_pro_regular)
        }

        val firstValueText = Paint().apply {
            textSize = valueTextSize
            textAlign = Paint.Align.CENTER
            color = ContextCompat.getColor(context, R.color.green06Light)
            typeface = ResourcesCompat.getFont(context, R.font.founders_grotesk_pro_medium)
        }

        val textBoundsFirstLabel = Rect()
        firstLabelText.getTextBounds(firstLabel, 0, firstLabel.length, textBoundsFirstLabel)
        val textBoundsFirstValue = Rect()
        firstValueText.getTextBounds(firstValue, 0, firstValue.length, textBoundsFirstValue)

        // Box width depends only on the value text plus 12dp of padding per side, e.g. a 40px
        // value at density 2.0 gives 24 + 24 + 40 = 88px. The label text is centred without
        // widening the box.
        labelWidth = labelPadding * 2 + textBoundsFirstValue.width().toFloat()
        // Centres the box over the bar; when the box is wider than the bar, the start falls left
        // of firstBarStart.
        val firstLabelStart = firstBarStart + (firstBarWidth - labelWidth) / 2

        // The callout runs from the top of the view down to markerY (37dp), overlapping the 30dp
        // background top by 7dp.
        canvas?.drawRoundRect(
            firstLabelStart,
            0f,
            firstLabelStart + labelWidth,
            0f + markerY,
            labelRadius,
            labelRadius,
            firstLabelPaint
        )
        canvas?.drawRoundRect(
            firstLabelStart,
            0f,
            firstLabelStart + labelWidth,
            0f + markerY,
            labelRadius,
            labelRadius,
            firstLabelStrokePaint
        )

        // arrow offsets are raw pixels, not dp
        val firstArrowCenterX = firstLabelStart + labelWidth / 2
        val firstArrowLeft = firstArrowCenterX - 14f
        val firstArrowRight = firstArrowCenterX + 14f
        // The arrow's 28px base sits on the callout's bottom edge and its tip hangs 18px below,
        // centred on the bar.
        val firstArrowTop = markerY
        val firstArrowTip = markerY + 18f

        val firstArrowPath = Path().apply {
            moveTo(firstArrowLeft, firstArrowTop)
            lineTo(firstArrowRight, firstArrowTop)
            lineTo(firstArrowCenterX, firstArrowTip)
            lineTo(firstArrowLeft, firstArrowTop)
            close()
        }

        canvas?.drawPath(firstArrowPath, firstLabelPaint)

        val arrowStrokePaint = Paint().apply {
            this.color = ContextCompat.getColor(context, R.color.black00_dark)
            strokeWidth = dpToPx(1f)
        }

        val arrowFillPaint = Paint().apply {
            this.color = ContextCompat.getColor(context, R.color.greenCEF)
            strokeWidth = dpToPx(1.5f)
        }

        // This 1.5dp line in the fill colour paints over the dark bottom edge of the callout
        // outline across the arrow base. The two dark lines after it outline only the arrow's
        // slanted sides, so the border seems to run on from box into arrow.
        canvas?.drawLine(
            firstArrowLeft,
            firstArrowTop,
            firstArrowRight,
            firstArrowTop,
            arrowFillPaint
        )
        canvas?.drawLine(firstArrowLeft, firstArrowTop, firstArrowCenterX, firstArrowTip, arrowStrokePaint)
        canvas?.drawLine(firstArrowCenterX, firstArrowTip, firstArrowRight, firstArrowTop, arrowStrokePaint)
        // Equals firstArrowCenterX, since firstLabelStart + labelWidth / 2 reduces to the bar
        // centre.
        val firstLabelCenterX = firstBarStart + (firstBarWidth / 2)

        // With centre alignment, x is the text's middle. The baseline sits 6dp plus the label's
        // measured height below the view top.
        canvas?.drawText(
            firstLabel,
            firstLabelCenterX,
            0f + dpToPx(6f) + textBoundsFirstLabel.height(),
            firstLabelText
        )

        // The value baseline lies a further 6dp plus the value's own height below the label's.
        canvas?.drawText(
            firstValue,
            firstBarStart + firstBarWidth / 2,
            0f + dpToPx(6f) + textBoundsFirstLabel.height() + dpToPx(6f) + textBoundsFirstValue.height(),
            firstValueText
        )

        // The second callout is blue with white text and has no outline, so its arrow needs no
        // edge lines.
        val secondLabelPaint = Paint().apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.blue463Light)
        }

        val secondLabelText = Paint().apply {
            textSize = labelTextSize
            textAlign = Paint.Align.CENTER
            color = ContextCompat.getColor(context, R.color.whiteLight)
            typeface = ResourcesCompat.getFont(context, R.font.founders_grotesk_pro_regular)
        }

        val secondValueText = Paint().apply {
            textSize = valueTextSize
            textAlign = Paint.Align.CENTER
            color = ContextCompat.getColor(context, R.color.whiteLight)
            typeface = ResourcesCompat.getFont(context, R.font.founders_grotesk_pro_medium)
        }

        val textBoundsSecondLabel = Rect()
        secondLabelText.getTextBounds(secondLabel, 0, secondLabel.length, textBoundsSecondLabel)
        val textBoundsSecondValue = Rect()
        secondValueText.getTextBounds(secondValue, 0, secondValue.length, textBoundsSecondValue)

        // Same width rule as the first callout: value width plus 12dp on each side.
        val secondLabelWidth =
            labelPadding * 2 + textBoundsSecondValue.width().toFloat()
        val secondLabelStart = secondBarStart + (secondBarWidth - secondLabelWidth) / 2

        canvas?.drawRoundRect(
            secondLabelStart,
            0f,
            secondLabelStart + secondLabelWidth,
            0f + markerY,
            labelRadius,
            labelRadius,
            secondLabelPaint
        )

        // Taken straight from the bar centre, which equals the callout centre, as with the first
        // bar.
        val secondArrowCenterX = secondBarStart + secondBarWidth / 2
        val secondArrowLeft = secondArrowCenterX - 14f
        val secondArrowRight = secondArrowCenterX + 14f
        val secondArrowTop = markerY
        val secondArrowTip = markerY + 18f

        val secondArrowPath = Path().apply {
            moveTo(secondArrowLeft, secondArrowTop)
            lineTo(secondArrowRight, secondArrowTop)
            lineTo(secondArrowCenterX, secondArrowTip)
            lineTo(secondArrowLeft, secondArrowTop)
            close()
        }

        canvas?.drawPath(secondArrowPath, secondLabelPaint)

        val secondLabelCenterX = secondBarStart + (secondBarWidth / 2)
        canvas?.drawText(
            secondLabel,
            secondLabelCenterX,
            0f + dpToPx(6f) + textBoundsSecondLabel.height(),
            secondLabelText
        )

        canvas?.drawText(
            secondValue,
            secondBarStart + secondBarWidth / 2,
            0f + dpToPx(6f) + textBoundsSecondLabel.height() + dpToPx(6f) + textBoundsSecondValue.height(),
            secondValueText
        )
    }
}
