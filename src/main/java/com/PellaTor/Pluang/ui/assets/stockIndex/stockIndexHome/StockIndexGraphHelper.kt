/*
 * Turns a stock index price response into points for an MPAndroidChart LineChart on the bound
 * layout, and keeps the price and difference texts in step with the chart. applyPriceResponse
 * resets all state and builds time-sorted entries from the price history. It then re-keys those
 * entries by list position and passes both lists to Helper.buildIndicatorEntries. The result goes
 * to setupChart, which styles the data sets, installs the inner renderer, writes the latest price
 * and the initial difference through updateDifference, and attaches a touch listener. While a
 * point is highlighted, the renderer's drawExtras looks up priceEntries by the integer chart x, so
 * priceEntries must keep the same order in which the positions were assigned.
 */
package com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Handler
import android.util.Pair
import android.view.View
import android.util.TypedValue
import android.util.TypedValue.applyDimension
import android.widget.Toast

import app.dispatch.DispatchRunnable
import androidx.core.content.res.ResourcesCompat
import androidx.core.util.component1
import androidx.core.util.component2

import app.crypto.overview.ViewTouchHandler
import app.stockindex.home.ChartTouchListener

import com.PellaTor.R
import com.PellaTor.databinding.ActivityStockIndexHomeBinding
import com.pellator.Pluang.ui.home.DifferenceModel
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.helpers.Helper
import com.pellator.Pluang.utils.helpers.LanguageHelper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.model.assets.stockIndex.StockIndexPriceResponse
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.EntryXComparator
import com.github.mikephil.charting.utils.ViewPortHandler

import java.math.BigDecimal
import java.sql.Timestamp
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Locale

/**
 * Holds the entry lists and data sets for binding.assetGraph.chart; each applyPriceResponse or
 * setupChart call rewrites these fields instead of adding to them.
 */
class StockIndexGraphHelper(
    private val ctx: Context,
    val binding: ActivityStockIndexHomeBinding
) {

    /**
     * priceSet and buyPriceSet are built on the same list; only priceDataSets is placed in
     * lineData, while buyDataSets is handed to updateDifference and ChartTouchListener.
     */
    var priceSet: LineDataSet? = null
    var buyPriceSet: LineDataSet? = null
    var priceDataSets: ArrayList<ILineDataSet>? = null
    var buyDataSets: ArrayList<ILineDataSet>? = null
    var lineData: LineData? = null

    /**
     * Sorted by timestamp, with x = epoch millis, y = close mid price and data = the Timestamp;
     * the renderer looks up entries here by chart position.
     */
    val priceEntries = ArrayList<Entry>()
    /**
     * Same prices as priceEntries but with x = position 0..n-1; filled only when there are at
     * least two points.
     */
    private val chartEntries = ArrayList<Entry>()
    /**
     * The list actually plotted: a copy of what Helper.buildIndicatorEntries returns.
     */
    var displayEntries = ArrayList<Entry>()

    /**
     * First and last positions in chartEntries, e.g. 30 points give 0 and 29; both stay -1 when
     * there are fewer than two points.
     */
    private var minIndex = -1
    private var maxIndex = -1
    /**
     * Last price text shown; setupChart sets it to the latest price and the renderer overwrites it
     * with the highlighted price.
     */
    var formattedPrice: String? = ""
    /**
     * Set in setupChart and compared with the highlighted point's day and month to decide whether
     * the "today" label is shown.
     */
    private var todayDate: String? = null
    /**
     * Decoded at most once and then reused by later setupChart calls; it stays null if decoding
     * fails.
     */
    private var arrowBitmap: Bitmap? = null
    /**
     * Range key from the incoming pair; the renderer changes the label format for "24H" and "1W".
     */
    var timeRange = ""
    /**
     * Kept so that setupChart can read currentPrice.midPrice after applyPriceResponse has stored
     * it.
     */
    private var priceResponse: StockIndexPriceResponse? = null

    /**
     * The android.util.Pair is destructured through the androidx component1/component2 extensions.
     * A null range becomes "". A null response or history leaves every list empty and does not
     * call setupChart.
     */
    fun applyPriceResponse(pair: Pair<StockIndexPriceResponse?, String?>) {
        val (response, range) = pair
        this.priceResponse = response
        timeRange = range ?: ""
        val priceHistory = response?.priceHistory
        // Everything is cleared first so a new response never mixes with the previous one, and the
        // bounds go back to -1 in case the new data has fewer than two points.
        priceEntries?.clear()
        chartEntries.clear()
        displayEntries.clear()
        minIndex = -1
        maxIndex = -1

        if (priceHistory != null && priceEntries != null) {
            // Each history item becomes an entry with x = start time in millis (0 when missing), y
            // = closeMidPrice and the Timestamp kept as data, which the sort and the renderer read
            // back.
            val tempEntries = priceHistory.map { data ->
                Entry(
                    data.startTime?.time?.toFloat() ?: 0f,
                    data.closeMidPrice.toFloat(),
                    data.startTime as Timestamp
                )
            }
            priceEntries.addAll(tempEntries)

            try {
                // Sorts by the Timestamp millis stored in data. If this throws, the exception is
                // logged, a toast is shown and processing continues with the list as it is.
                Collections.sort(priceEntries, compareBy<Entry> { (it.data as Timestamp).time })
            } catch (e: java.lang.Exception) {
                ErrorLogger.getInstance().logException(e)
                e.printStackTrace()
                Toast.makeText(ctx, ctx.getString(R.string.oops_message), Toast.LENGTH_SHORT)
                    .show()
            }

            // Positional entries and bounds are built only for two or more points; with a single
            // point, chartEntries stays empty and both bounds stay -1.
            val size = priceEntries?.size ?: 0
            if (size > 1) {
                val processedEntries = ArrayList<Entry>()
                val entriesToProcess = priceEntries ?: emptyList()
                // x becomes the position in the sorted list, y keeps the price
                processedEntries.addAll(entriesToProcess.mapIndexed { t, price ->
                    val adjustedPrice = price.y

                    // Example: sorted prices 10.5, 11.0, 10.8 become (0, 10.5), (1, 11.0), (2,
                    // 10.8).
                    Entry(t.toFloat(), adjustedPrice)
                })

                chartEntries.addAll(processedEntries)
                // The x values come from mapIndexed and are already ascending, so this sort leaves
                // the order unchanged.
                chartEntries.sortWith { chartEntry1, chartEntry2 -> chartEntry1.x.compareTo(chartEntry2.x) }
                // The bounds are read from the first and last entries; with three points, minIndex
                // is 0 and maxIndex is 2.
                val firstXValue = chartEntries[0].x
                val lastXValue = chartEntries[chartEntries.size - 1].x
                minIndex = firstXValue.toInt()
                maxIndex = lastXValue.toInt()
            }
            // Called even when the bounds are -1; whatever this returns, cast to ArrayList<Entry>,
            // is what the chart plots.
            val indicators = Helper.buildIndicatorEntries(
                priceEntries,
                minIndex,
                chartEntries,
                maxIndex,
                ctx.getString(R.string.usd_balance_format)
            )
            // Wrapping the result in a new ArrayList keeps displayEntries separate from the list
            // the helper returned.
            displayEntries = ArrayList(indicators as ArrayList<Entry>)
            setupChart(displayEntries)
        }
    }

    /**
     * With two or more entries, builds and styles the data sets, sets the texts and installs the
     * renderer and touch listener. Otherwise it clears the chart, turns touch off and shows a zero
     * difference.
     */
    fun setupChart(dataList: ArrayList<Entry>?) {
        // Recomputed on every setup so the "today" label follows the current date.
        todayDate = Helper.formatDayMonth(System.currentTimeMillis())
        val binding = binding
        val chart = binding.assetGraph.chart
        // Clearing first drops the previous data before the chart is reconfigured.
        chart.clear()
        chart.description.isEnabled = false
        chart.setDrawingCacheEnabled(true)
        // no grid background
        chart.setDrawGridBackground(false)
        // enable touch gestures
        chart.setTouchEnabled(true)
        // enable dragging, disable scaling
        chart.setDragEnabled(true)
        chart.setScaleEnabled(false)
        chart.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        chart.setHorizontalScrollBarEnabled(true)
        chart.setDoubleTapToZoomEnabled(false)
        chart.setScaleXEnabled(false)
        chart.setScaleYEnabled(false)
        chart.setPinchZoom(false)
        chart.setExtraOffsets(0f, 0f, 0f, 0f)
        chart.setHighlightPerDragEnabled(true)
        chart.setNoDataText(ctx.getString(R.string.no_data_for_selected))

        // MPAndroidChart draws value labels only below this count; drawing values is also switched
        // off on both sets.
        chart.setMaxVisibleValueCount(100000)
        chart.setHighlightPerTapEnabled(true)
        // New lists are made on each call so data sets from an earlier response are not carried
        // over.
        buyDataSets = ArrayList()
        priceDataSets = ArrayList()

        if (dataList != null && dataList.size > 1) {
            val xAxis = chart.xAxis
            xAxis.removeAllLimitLines()
            xAxis.isEnabled = false
            chart.axisLeft.setDrawGridLines(false)
            chart.axisLeft.isEnabled = false
            chart.axisLeft.textColor = Color.parseColor("#981d20")
            chart.axisRight.isEnabled = false
            chart.axisRight.setDrawGridLines(false)
            chart.getLegend().isEnabled = false
            // Unlike priceSet, this set has highlighting turned on, does not draw icons and uses a
            // 5/6 dash pattern for the highlight line.
            buyPriceSet =  LineDataSet(dataList, "buy price")
            buyPriceSet?.apply {
                setDrawIcons(false)
                setDrawValues(false)
                setCircleColor(Color.parseColor("#4a98f7"))
                setLineWidth(1f)
                setCircleRadius(3f)
                setDrawCircleHole(false)
                disableDashedLine()
                setDrawFilled(false)
                formLineWidth = 0f
                formSize = 15f
                setDrawCircles(false)
                // HORIZONTAL_BEZIER draws a smoothed curve between the points instead of straight
                // segments.
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                isHighlightEnabled = true
                highLightColor = ctx.getResources().getColor(R.color.secondaryTextColor)
                setDrawVerticalHighlightIndicator(true)
                setDrawHorizontalHighlightIndicator(false)
                enableDashedHighlightLine(5f, 6f, 0f)
                setHighlightLineWidth(1.5f)
            }

            buyPriceSet?.let { buyDataSets?.add(it) }
            priceSet = LineDataSet(dataList, "price")
            priceSet?.apply {
                setDrawIcons(true)
                setDrawValues(false)
                setCircleColor(Color.parseColor("#4a98f7"))
                setLineWidth(1f)
                setCircleRadius(3f)
                setDrawCircleHole(false)
                disableDashedLine()
                setDrawFilled(false)
                formLineWidth = 0f
                formSize = 15f
                setDrawCircles(false)
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                // The renderer draws its label only for sets whose highlighting is enabled (see
                // drawExtras).
                isHighlightEnabled = false
                highLightColor = ctx.getResources().getColor(R.color.secondaryTextColor)
                setDrawVerticalHighlightIndicator(true)
                setDrawHorizontalHighlightIndicator(false)
                enableDashedHighlightLine(10f, 5f, 0f)
                setHighlightLineWidth(1f)
            }

            priceSet?.let { priceDataSets?.add(it) }

            // Decoded only when no bitmap is cached; a failure is logged and decoding is tried
            // again on the next setup.
            if (arrowBitmap == null) {
                try {
                    arrowBitmap = BitmapFactory.decodeResource(ctx.getResources(),
                            R.drawable.ic_red_arrow_down_triangle)
                } catch (e: Exception) {
                    ErrorLogger.getInstance().logException(e)
                }
            }

            val animator = chart.getAnimator()
            val viewPortHandler = chart.getViewPortHandler()

            // Replaces the default renderer so that drawExtras can draw the date label and update
            // the texts while a point is highlighted.
            chart.setRenderer(ImageLineChartRenderer(chart, animator, viewPortHandler))
            lineData = LineData(priceDataSets)
            chart.setData(lineData)

            // The latest price is the last plotted y. Going through toString gives BigDecimal the
            // float's short decimal text, e.g. 1234.5f becomes "1234.5" rather than its full
            // binary expansion.
            val lastEntryY = dataList[dataList.size - 1].y.toString()
            formattedPrice = NumberFormatHelper.formatBigDecimalAmount(BigDecimal(lastEntryY))
            binding.assetGraph.priceValueText
                .text = formattedPrice

            val usdBalance = ctx.getString(R.string.usd_balance_format, formattedPrice)
            binding.subtitleText.text = usdBalance

            // Falls back to 0.0 when there is no response or no current price.
            val midPrice = priceResponse?.currentPrice?.midPrice ?: 0.0
            // The first plotted y is the baseline, and DifferenceModel.calculate receives it
            // first, with midPrice second.
            val roundedPrice =  dataList[0].y
            val difference = DifferenceModel.calculate(roundedPrice.toDouble(), midPrice)
            updateDifference(difference,
                buyPriceSet!!, buyDataSets!!,
                priceSet!!, priceDataSets!!
            )
            // The no-argument Handler binds to the calling thread's Looper, so this code needs a
            // thread that has one, such as the main thread.
            val handler = Handler()
            val dispatchR = DispatchRunnable(5, chart, this)
            // The listener receives the same set and list instances the chart uses, plus the
            // baseline and midPrice; it replaces any listener from an earlier setup.
            binding.assetGraph.chart.setOnTouchListener(
                ChartTouchListener (handler, dispatchR, this, buyDataSets!!,
                    chart,
                    roundedPrice,
                    buyPriceSet!!,
                    priceSet!!,
                    priceDataSets!!, midPrice
                )
            )

        } else {

            // Fewer than two points: there is nothing to draw a line through.
            chart.clear()
            chart.setTouchEnabled(false)
            chart.setOnTouchListener(ViewTouchHandler(12))
            binding.assetGraph.priceDifferenceText
                .text = if (LanguageHelper.useEnglish) "Rp0 (0.00%)" else "Rp0 (0,00%)"
            binding.assetGraph.priceDifferenceText
                .setTextColor(ctx.resources.getColor(R.color.green1FC))
            // With exactly one point, the difference text is replaced by that price with its
            // fraction cut off by toLong, e.g. 1234.9 becomes "1234" before formatting.
            if (!dataList.isNullOrEmpty()) {
                formattedPrice = NumberFormatHelper.formatAmountForLocale(dataList[0].y.toLong().toString())
                binding.assetGraph.priceDifferenceText
                    .text = formattedPrice
            }
        }
    }

    /**
     * Writes sign, absolute amount and percentage, then colours the text and both lines by the
     * sign of the raw amount. For example, a rounded amount of -12.35 gives the string "-12.35",
     * which is trimmed to "12.35", so the text becomes "-$" followed by the formatted amount and
     * the percentage in brackets.
     */
    @SuppressLint("SetTextI18n")
    fun updateDifference(result: DifferenceModel, buyPriceSet: LineDataSet, buyDataSets: ArrayList<ILineDataSet>,
                         priceSet: LineDataSet, priceDataSets: ArrayList<ILineDataSet>) {
        val roundedDifference: Double = NumberFormatHelper.roundToTwoDecimals(result.amount, 0)
        var amountDifference: String? = roundedDifference.toString()
        // The minus is removed here because the sign is added separately as "+$" or "-$".
        if (amountDifference?.contains("-") ?: false) {
            amountDifference = amountDifference?.substring(1)
        }
        val percentageDifference: Double? = result.percentage

        binding.assetGraph.priceDifferenceText
            .text = buildString {
                // A rounded difference of zero is shown with "+$".
                val sign = if (roundedDifference >= 0) "+$" else "-$"
                append(sign)
                amountDifference?.let { NumberFormatHelper.formatAmountForLocale(it) }?.let { append(it) }
                append(" (")
                append(NumberFormatHelper.formatTwoDecimalsLocale(percentageDifference ?: 0.0))
                append("%)")
            }

        // Colour is chosen from the unrounded amount: positive is green, negative is red, and zero
        // gives black text with gray lines.
        if (result.amount > 0) {
            binding.assetGraph.priceDifferenceText
                .setTextColor(ctx.resources.getColor(R.color.green1FC))
            applyLineColor(R.color.green1FC, buyPriceSet, buyDataSets, priceSet, priceDataSets)
        } else if (result.amount < 0) {
            binding.assetGraph.priceDifferenceText
                .setTextColor(ctx.resources.getColor(R.color.redFF5))
            applyLineColor(R.color.redFF5, buyPriceSet, buyDataSets, priceSet, priceDataSets)
        } else {
            binding.assetGraph.priceDifferenceText
                .setTextColor(Color.BLACK)
            applyLineColor(R.color.gray9B, buyPriceSet, buyDataSets, priceSet, priceDataSets)
        }
    }

    /**
     * resetColors followed by setColor leaves each set with exactly one colour; the contains
     * checks stop repeated calls from adding a set twice.
     */
    private fun applyLineColor(color: Int, buyPriceSet: LineDataSet, buyDataSets: ArrayList<ILineDataSet>,
                               priceSet: LineDataSet, priceDataSets: ArrayList<ILineDataSet>) {
        buyPriceSet.resetColors()
        buyPriceSet.setColor(ctx.resources.getColor(color))
        buyPriceSet.setDrawFilled(false)
        buyPriceSet.setLineWidth(1.5f)
        if (!buyDataSets.contains(buyPriceSet)) buyDataSets.add(buyPriceSet)

        priceSet.resetColors()
        priceSet.setColor(ctx.resources.getColor(color))
        priceSet.setDrawFilled(false)
        priceSet.setLineWidth(1.5f)
        if (!priceDataSets.contains(priceSet)) priceDataSets.add(priceSet)
    }

    /**
     * Draws a date label above the highlighted entry and updates the price and difference texts for it.
     */
    inner class ImageLineChartRenderer(
        lineChart: LineChart,
        animator: ChartAnimator?,
        viewPortHandler: ViewPortHandler?
    ) : LineChartRenderer(lineChart, animator, viewPortHandler) {

        /**
         * Stored as LineChart for getHighlighted, getTransformer and getWidth; the base class's
         * mChart refers to the same chart.
         */
        private val chart: LineChart = lineChart

        /**
         * Runs after the base class draws its extras on each frame and returns at once when
         * nothing is highlighted.
         */
        @SuppressLint("SetTextI18n")
        override fun drawExtras(canvas: Canvas) {
            super.drawExtras(canvas)
            val highlights = chart.getHighlighted() ?: return

            // A reusable [x, y] buffer that the transformer converts from chart values to pixels
            // in place.
            val lineX = FloatArray(2)
            val dataSets = mChart.getLineData()

            for (highlight in highlights) {
                // dataSetIndex refers to lineData, which holds only the sets in priceDataSets.
                val circleSet = dataSets.getDataSetByIndex(highlight.dataSetIndex)
                val transformer = chart.getTransformer(circleSet!!.axisDependency)

                if (circleSet.isHighlightEnabled) {
                    val lineY = highlight.y
                    // The entry closest to x = 0 is the first point and acts as the baseline for
                    // the difference; the entry at the highlight's x is the point being inspected.
                    val entryStart = circleSet.getEntryForXValue(0f, lineY)
                    val entryEnd = circleSet.getEntryForXValue(highlight.x, lineY)
                    // isInBoundsX is false for a null entry or one beyond the part of the set
                    // revealed by the animator's x phase; such highlights get no label.
                    if (!isInBoundsX(entryEnd, circleSet)) continue
                    lineX[0] = entryEnd.x
                    lineX[1] = entryEnd.y * 1f
                    transformer.pointValuesToPixel(lineX)
                    var pricetext = 14f
                    // 14 sp converted to pixels for the current display.
                    pricetext = applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        pricetext,
                        ctx.resources.displayMetrics
                    )
                    // The integer part of entryEnd.x is used as a position in priceEntries, so
                    // it has to stay below priceEntries.size or every lookup in this block throws.
                    val monthDate = priceEntries[entryEnd.x.toInt()]?.y ?: 0.0f
                    // This text is measured below to fill textBounds.
                    val priceText = NumberFormatHelper.formatLongString(NumberFormatHelper.formatFloatNoDecimals(monthDate))
                    // Millis of the highlighted point, or 0 when its data is not a Timestamp.
                    val todayMonthDate : Number = (priceEntries[entryEnd.x.toInt()]?.data as? Timestamp)?.time ?: 0L
                    val monthDateText = Helper.formatDateYear(todayMonthDate.toLong())

                    var dayDateText = ""

                    // "24H" shows the hour and minute in the device's default time zone; every
                    // other range uses Helper.formatTimestamp.
                    if (timeRange == "24H") {
                        val myTimestamp : Timestamp = priceEntries[entryEnd.x.toInt()]?.data as Timestamp
                        val milliseconds = myTimestamp.time
                        val sdf: DateFormat = SimpleDateFormat("HH:mm")
                        val cal: Calendar = Calendar.getInstance()
                        cal.timeInMillis = milliseconds
                        dayDateText = sdf.format(cal.time)
                    } else {
                        val myTimestamp : Timestamp = priceEntries[entryEnd.x.toInt()]?.data as Timestamp
                        dayDateText = Helper.formatTimestamp(myTimestamp)
                    }

                    mRenderPaint.apply {
                        color = Color.BLACK
                        textSize = pricetext
                    }
                    mRenderPaint.typeface = ResourcesCompat.getFont(ctx, R.font.founders_grotesk_pro_medium)
                    val textBounds = Rect()
                    mRenderPaint.getTextBounds(priceText, 0, priceText.length, textBounds)
                    mRenderPaint.textAlign = Paint.Align.CENTER

                    // drawX is the highlight's pixel x on the chart; it decides which of the three
                    // label placements below is used.
                    val priceX: Float = highlight.drawX
                    // The price text follows the highlighted point and overwrites what setupChart
                    // wrote.
                    formattedPrice = NumberFormatHelper.formatBigDecimalAmount(
                        BigDecimal((priceEntries[entryEnd.x.toInt()]?.y ?: 0.0F).toString())
                    )
                    binding.assetGraph.priceValueText.text = formattedPrice
                    mRenderPaint.apply {
                        color = ctx.resources.getColor(R.color.greyF0)

                        // These sizes are converted from dp or sp on every draw, so they follow
                        // the current display metrics.
                        val dateTextSize: Float = applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11f,
                            ctx.resources.displayMetrics
                        )

                        val textHeight: Float = applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f,
                            ctx.resources.displayMetrics
                        )

                        val monthGap: Float = applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f,
                            ctx.resources.displayMetrics
                        )


                        val monthWith = applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f,
                            ctx.resources.displayMetrics
                        )

                        val edgeRange = applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f,
                            ctx.resources.displayMetrics
                        )
                        val edgeScale = applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f,
                            ctx.resources.displayMetrics
                        )
                        val edgeRadius = applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f,
                            ctx.resources.displayMetrics
                        )

                        val bgLeft = 0f
                        // At density 2 with the default font scale, this is 22 - 24 = -2 px, so
                        // the box starts just above the top of the canvas; the text baseline at
                        // textHeight * 1.5 is 30 px there.
                        val bgTop = dateTextSize - monthGap
                        val textAlignOffset = -120
                        // label position depends on whether the highlight is near the left edge, the right edge or in between
                        if (priceX < edgeRange && priceX >= 0f) {

                            color = ctx.resources.getColor(R.color.whiteF2)
                            style = Paint.Style.FILL
                            val roundedRect =
                                RectF(bgLeft, bgTop, edgeRange + 70, dateTextSize + monthGap)
                            canvas.drawRoundRect(roundedRect, edgeRadius, edgeRadius, this)
                            textSize = monthGap
                            textAlign = Paint.Align.CENTER
                            color = ctx.resources.getColor(R.color.gray9BA)
                            // "24H" and "1W" show dayDateText; other ranges show either the
                            // "today" label or the date.
                            if (timeRange.isNotEmpty() && (timeRange == "24H" || timeRange == "1W")) {
                                canvas.drawText(
                                    dayDateText.uppercase(Locale.getDefault()),
                                    edgeScale + 35,
                                    textHeight * 1.5f,
                                    this
                                )
                            } else {
                                // The point counts as today when its day and month format the same
                                // way as todayDate.
                                if (Helper.formatDayMonth(todayMonthDate.toLong()) == todayDate) {
                                    canvas.drawText(
                                        ctx.resources.getString(R.string.today).uppercase(Locale.getDefault()) + " ",
                                        edgeScale + 35,
                                        textHeight * 1.5f,
                                        this
                                    )
                                } else {
                                    canvas.drawText(
                                        monthDateText.uppercase(Locale.getDefault()) , edgeScale + 35, textHeight * 1.5f,
                                        this
                                    )
                                }

                            }

                        } else if (priceX <= chart.getWidth() && priceX > chart.getWidth() - edgeScale * 2) {

                            // Right zone, drawn when drawX is within the last 80 dp of the chart
                            // width and not already in the left zone. At density 2 with a 1080 px
                            // chart, this covers 1000 < drawX ≤ 1080; the box spans the last 112
                            // dp and the text is centred 56 dp from the right edge.
                            color = ctx.resources.getColor(R.color.whiteF2)
                            style = Paint.Style.FILL

                            val roundedRect = RectF(
                                chart.getWidth() - edgeScale * 2.8f + 0, bgTop,
                                chart.getWidth().toFloat(),
                                dateTextSize + monthGap
                            )
                            canvas.drawRoundRect(roundedRect, edgeRadius, edgeRadius, this)
                            textSize = monthGap
                            textAlign = Paint.Align.CENTER
                            color = ctx.resources.getColor(R.color.gray9BA)
                            if (timeRange.isNotEmpty() && (timeRange == "24H" || timeRange == "1W")) {
                                canvas.drawText(
                                    dayDateText.uppercase(Locale.getDefault()),
                                    chart.getWidth() - edgeScale * 1.4f,
                                    textHeight * 1.5f,
                                    this
                                )
                            } else {
                                if (Helper.formatDayMonth(todayMonthDate.toLong()) == todayDate) {
                                    canvas.drawText(
                                        ctx.resources.getString(R.string.today).uppercase(Locale.getDefault()) + " ",
                                        chart.getWidth() - edgeScale * 1.4f,
                                        textHeight * 1.5f,
                                        this
                                    )
                                } else {
                                    canvas.drawText(
                                        monthDateText.uppercase(Locale.getDefault()),
                                        chart.getWidth() - edgeScale * 1.4f,
                                        textHeight * 1.5f,
                                        this
                                    )
                                }

                            }
                        } else {

                            // Middle zone: the box runs from drawX - 165 px to drawX + (80 dp - 80
                            // px), which is drawX + 80 at density 2. Date text is centred at drawX
                            // + 40 dp - 120 px, and the "today" label at drawX - 40 dp.
                            color = ctx.resources.getColor(R.color.whiteF2)
                            style = Paint.Style.FILL

                            val roundedRect = RectF(priceX - 165, bgTop, monthWith - 80 + priceX,
                                dateTextSize + monthGap)
                            canvas.drawRoundRect(roundedRect, edgeRadius, edgeRadius, this)
                            textSize = monthGap
                            textAlign = Paint.Align.CENTER
                            color = ctx.resources.getColor(R.color.gray9BA)
                            if (timeRange.isNotEmpty() && (timeRange == "24H" || timeRange == "1W")) {
                                canvas.drawText(
                                    dayDateText.uppercase(Locale.getDefault()),
                                    edgeScale + textAlignOffset + priceX,
                                    textHeight * 1.5f,
                                    this
                                )
                            } else {
                                if (Helper.formatDayMonth(todayMonthDate.toLong()) == todayDate) {
                                    canvas.drawText(
                                        ctx.resources.getString(R.string.today).uppercase(Locale.getDefault()) + " ",
                                        priceX - edgeScale,
                                        textHeight * 1.5f,
                                        this
                                    )
                                } else {
                                    canvas.drawText(
                                        monthDateText.uppercase(Locale.getDefault()),
                                        edgeScale + textAlignOffset + priceX,
                                        textHeight * 1.5f,
                                        this
                                    )
                                }
                            }
                        }
                    }

                    // The difference runs from the first point to the highlighted one, with the
                    // values passed as start first and end second.
                    val diff = DifferenceModel.calculate(priceEntries[entryStart.x.toInt()]?.y?.toDouble() ?: 0.00, priceEntries[entryEnd.x.toInt()]?.y?.toDouble() ?: 0.00)
                    val roundedDifference: Double = NumberFormatHelper.roundToTwoDecimals(diff.amount, 0)

                    var amountDifference: String? = roundedDifference.toString()
                    if (amountDifference?.contains("-") ?: false) {
                        amountDifference = amountDifference?.substring(1)
                    }
                    val percentageDifference: Double? = diff.percentage

                    binding.assetGraph.priceDifferenceText
                        .text = buildString {
                        // Unlike updateDifference, the sign here comes from the unrounded amount.
                        val sign = if (diff.amount >= 0) "+$" else "-$"
                        append(sign)
                        amountDifference?.let { NumberFormatHelper.formatAmountForLocale(it) }
                            ?.let { append(it) }
                        append(" (")
                        append(NumberFormatHelper.formatTwoDecimalsLocale(percentageDifference!!))
                        append("%)")
                    }

                    // The text colour comes from comparing the two prices directly: higher is
                    // green, lower is red and equal is black. Line colours are left as they are.
                    if ((priceEntries[entryEnd.x.toInt()]?.y ?: 0.0F) > (priceEntries[entryStart.x.toInt()]?.y ?: 0.0F)) {
                        binding.assetGraph.priceDifferenceText
                            .setTextColor(ctx.resources.getColor(R.color.green1FC))
                    } else if ((priceEntries[entryEnd.x.toInt()]?.y ?: 0.0F) < (priceEntries[entryStart.x.toInt()]?.y ?: 0.0F)) {
                        binding.assetGraph.priceDifferenceText
                            .setTextColor(ctx.resources.getColor(R.color.redFF5))
                    } else {
                        binding.assetGraph.priceDifferenceText
                            .setTextColor(Color.BLACK)
                    }
                }
            }
        }
    }
}
