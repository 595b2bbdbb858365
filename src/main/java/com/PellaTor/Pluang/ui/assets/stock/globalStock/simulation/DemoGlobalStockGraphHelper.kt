/*
 * Draws a global stock's price history as a line chart, alongside a ticker price and a change text
 * with an up or down arrow. loadHistory maps the raw history into sorted entries, finds the
 * positions of the high and low points, labels them, and passes the result to setupChart.
 * setupChart builds two line data sets over those entries, installs the custom renderer and a
 * touch listener, and colors everything through updateColors. The inner renderer draws a date or
 * time pill above the highlighted point and rewrites the ticker and change text for that point.
 * The entry lists, indices, prices and timeFrame are shared mutable state, so loadHistory has to
 * run before refresh or the renderer can show anything for new data.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.simulation

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.pellator.Pluang.utils.CommonHelpers

import app.crypto.overview.ChartTouchListener
import app.crypto.overview.SortComparator
import app.crypto.overview.ViewUtils

import com.PellaTor.R
import com.PellaTor.databinding.ActivityDemoGlobalStockHomeBinding
import com.robinhood.ticker.TickerView
import com.pellator.Pluang.ui.home.DifferenceModel
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.GraphMaxMinIndicatorText
import com.pellator.Pluang.utils.helpers.Helper
import com.pellator.Pluang.utils.helpers.LanguageHelper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.model.assets.stock.SafeChartEntry
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockPriceHistory
import com.pellator.domain.utils.GSSGraphDataSet
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

import java.math.BigDecimal
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections

/**
 * Holds the chart state for one screen binding. Callers can set buyPrice, openPrice and
 * chartDisabled and then call loadHistory. refresh re-applies the ticker and colors from whatever
 * was loaded last.
 */
@Instrumented
class DemoGlobalStockGraphHelper(
    val ctx: Context,
    val binding: ActivityDemoGlobalStockHomeBinding
) {

    /**
     * Today's day-month string, taken each time setupChart runs. The renderer compares each
     * highlighted entry's day-month with it to decide whether to show the today label instead of a
     * date.
     */
    var timeLabelDate: String? = null
    var lineData: LineData? = null
    var buyDataSets: ArrayList<ILineDataSet>? = null
    var priceDataSets: ArrayList<ILineDataSet>? = null
    /**
     * Entries that are actually handed to the chart. Each x is the point's position in
     * historyEntries, not a time, and that is what lets the renderer index historyEntries with a
     * highlighted x.
     */
    val chartEntries: ArrayList<Entry> = ArrayList()
    /**
     * Mapped history sorted by SortComparator(15), minus its first point for ONE_DAY. setupChart,
     * refresh and the renderer all read prices and timestamps from it by position.
     */
    val historyEntries: ArrayList<SafeChartEntry> = ArrayList()
    /**
     * Pairs of (position in historyEntries, price) sorted by SortComparator(16). loadHistory takes
     * maxIndex from the first pair and minIndex from the last, and buildChartEntries reads their
     * prices for the labels.
     */
    val pointEntries: ArrayList<Entry> = ArrayList()
    /**
     * Positions of the labelled low and high points in historyEntries. A value of -1 means none,
     * and then no entry gets a label.
     */
    var minIndex: Int = -1
    var maxIndex: Int = -1
    var lastUpdated: Timestamp? = null
    var buyPriceSet: LineDataSet? = null
    var priceSet: LineDataSet? = null
    /**
     * Number of slots a ONE_DAY chart spans. It is the x-axis maximum and also the count used to
     * place the high and low labels.
     */
    val oneDayCount: Float = 79f
    /**
     * When true, loadHistory still rebuilds the lists but skips drawing, and refresh does nothing.
     */
    var chartDisabled = false
    /**
     * A value of 0.0 means unset. setupChart then fills it from the latest history price, and
     * updatePriceText falls back to that price.
     */
    var buyPrice = 0.0
    /**
     * Baseline for the change text and for the y-axis limit line when timeFrame is ONE_DAY. Other
     * frames use the first history price instead.
     */
    var openPrice = 0.0
    var priceHistory: List<GlobalStockPriceHistory>? = null
    /**
     * Compared against ONE_DAY and ONE_WEEK to choose the x-axis range, the opening price, the
     * end-point icons and the pill text. Any other value takes the non-day paths.
     */
    var timeFrame: String = ""
    /**
     * Decoded once in setupChart and kept for later calls. It stays null if decoding throws.
     */
    var arrowBitmap: Bitmap? = null
    var hasPendingData = false


    /**
     * Rebuilds the chart from historyData. With two or more entries it configures the axes, data
     * sets, renderer, colors and touch handling. With fewer entries it clears the chart, disables
     * touch, and shows a zero change with the ticker at buyPrice or the first history price. It
     * expects historyEntries, timeFrame, maxIndex and minIndex to have been filled by loadHistory
     * first.
     */
    fun setupChart(historyData: ArrayList<Entry>?, chart: LineChart) {
        timeLabelDate = Helper.formatDayMonth(System.currentTimeMillis());

        // Clearing first drops any data and highlight from a previous load before the settings and
        // new data are applied.
        chart.clear()

        chart.description.isEnabled = false
        chart.setDrawingCacheEnabled(true)
        chart.setDrawGridBackground(false)
        chart.setTouchEnabled(true)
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

        chart.setHighlightPerTapEnabled(true)
        chart.setMaxVisibleValueCount(100000)

        // Fresh lists each time, so data sets from a previous load are not carried into the new
        // chart data.
        buyDataSets = ArrayList()
        priceDataSets = ArrayList()

        // This is an alias of historyEntries, not a copy. The latest and first prices below are
        // read from it.
        val highestLowestList: ArrayList<SafeChartEntry> = historyEntries

        // A single point cannot form a line, so one entry takes the empty-state branch, the same
        // as none.
        if (historyData != null && historyData.size > 1) {
            setupXAxis(chart)
            setupYAxis(openPrice, chart)

            val maxEntry: Entry =
                Collections.max(historyData, SortComparator(17))

            val minEntry: Entry =
                Collections.min(historyData, SortComparator(18))


            val yR = chart.axisRight
            yR.isEnabled = false
            yR.setDrawGridLines(false)

            val legend: Legend = chart.legend
            legend.isEnabled = false

            // buyPriceSet and priceSet wrap the same historyData. The buy set has highlighting on
            // with a short dashed marker. The price set has highlighting off but draws entry
            // icons, which carry the ONE_DAY end-point dot that updateColors sets.
            val buyPriceSet = LineDataSet(historyData, "buy price")
            this.buyPriceSet = buyPriceSet

            buyPriceSet.setDrawIcons(false)
            buyPriceSet.setDrawValues(false)
            buyPriceSet.setCircleColor(Color.parseColor("#4a98f7"))
            buyPriceSet.setLineWidth(1f)
            buyPriceSet.setCircleRadius(3f)
            buyPriceSet.setDrawCircleHole(false)
            buyPriceSet.disableDashedLine()
            buyPriceSet.setDrawFilled(false)

            buyPriceSet.formLineWidth = (0f)
            buyPriceSet.formSize = (15f)
            buyPriceSet.setDrawCircles(false)
            buyPriceSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER

            buyPriceSet.isHighlightEnabled = true
            buyPriceSet.highLightColor = ctx.resources.getColor(R.color.secondaryTextColor)
            buyPriceSet.setDrawVerticalHighlightIndicator(true)
            buyPriceSet.setDrawHorizontalHighlightIndicator((false))
            buyPriceSet.enableDashedHighlightLine(5f, 6f, 0f)
            buyPriceSet.setHighlightLineWidth(1.5f)

            buyDataSets?.add(buyPriceSet)


            val priceSet = LineDataSet(historyData, "price")
            this.priceSet = priceSet

            priceSet.setDrawIcons(true)
            priceSet.setDrawValues(false)
            priceSet.setCircleColor(Color.parseColor("#4a98f7"))
            priceSet.setLineWidth(1f)
            priceSet.setCircleRadius(3f)
            priceSet.setDrawCircleHole(false)
            priceSet.disableDashedLine()
            priceSet.setDrawFilled(false)

            priceSet.formLineWidth = (0f)
            priceSet.formSize = (15f)
            priceSet.setDrawCircles(false)
            priceSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            priceSet.isHighlightEnabled = false
            if (priceSet != null) {
                priceSet.highLightColor =
                    ctx.resources?.getColor(R.color.secondaryTextColor)!!

            }
            priceSet.setDrawVerticalHighlightIndicator(true)
            priceSet.setDrawHorizontalHighlightIndicator((false))
            priceSet.enableDashedHighlightLine(10f, 5f, 0f)
            priceSet.setHighlightLineWidth(1f)

            priceDataSets!!.add(priceSet)

            if (arrowBitmap == null) {
                try {
                    arrowBitmap =
                        BitmapFactoryInstrumentation.decodeResource(
                            ctx.resources,
                            R.drawable.ic_red_arrow_down_triangle
                        )
                } catch (e: Exception) {
                    CommonHelpers.logException(ErrorLogger.Companion, e)
                }
            }

            // The custom renderer adds the date pill and the ticker and change-text updates on
            // highlight. It reads historyEntries and timeFrame from this helper at draw time, not
            // when it is created.
            chart.setRenderer(
                ImageLineChartRenderer(
                    chart,
                    chart.animator,
                    chart.viewPortHandler
                )
            )

            // Here only priceDataSets feeds the chart data. buyPriceSet goes into buyDataSets,
            // which is passed to the touch listener.
            lineData = LineData(priceDataSets)
            chart.setData(lineData)
            updatePriceText()

            // With no buy price set, the latest history price becomes the value the change is
            // measured to. For example, history ending at 152.3 with an opening price of 150.0 is
            // colored as a rise.
            if (buyPrice == 0.0) {
                val latest = ViewUtils.getFromEnd(highestLowestList, 1)
                buyPrice = latest.y?.toString()?.toDouble() ?: 0.0
            }

            // For ONE_DAY the change is measured from openPrice. For other frames it is measured
            // from the first sorted history price, and a null price there counts as 0.0.
            val openingPrice = if (timeFrame == "ONE_DAY") {
                openPrice
            } else {
                highestLowestList[0].y?.toString()?.toDouble() ?: 0.0
            }

            val buySet = this.buyPriceSet!!
            val buyDataSets = buyDataSets!!
            val priceDataSets = priceDataSets!!

            val chartView: View = binding.assetGraphLayout.assetGraph

            val differenceModel: DifferenceModel =
                DifferenceModel.calculate(openingPrice, buyPrice!!)
            updateColors(differenceModel, buySet, buyDataSets, priceSet, priceDataSets)

            val messageHandler: Handler = Handler()

            // The long-press callback that the touch listener cancels on every touch; nothing posts it.
            val runnable: Runnable = Runnable {}
            // The touch listener gets both set lists, both sets and the same opening price that
            // was used for the colors above.
            chartView.setOnTouchListener(
                ChartTouchListener(
                    messageHandler, runnable, this, buyDataSets, chartView,
                    openingPrice, buySet, priceSet, priceDataSets, 1
                )
            )

        } else {
            // Empty-state path: there is nothing to highlight, so touch is turned off and a
            // listener that consumes nothing replaces the chart one.
            chart.clear()
            chart.setTouchEnabled(false)
            val runnable10 =
                View.OnTouchListener { _, _ -> false }
            chart.setOnTouchListener(runnable10)

            val views: TextView = binding.assetGraphLayout.thirdText
            val numberFormatHelper: NumberFormatHelper = NumberFormatHelper
            // A fixed zero change, written with a decimal point for English and a comma otherwise.
            val source = if (LanguageHelper.useEnglish) "$0 (0.00%)" else "$0 (0,00%)"
            views.setText(source)

            val image: ImageView = binding.assetGraphLayout.image
            image.setVisibility(View.VISIBLE)
            val resources: Resources = ctx.resources
            image.setImageDrawable(resources.getDrawable(R.drawable.ic_green_arrow_up_triangle))

            val thirdClosePrice: TextView = binding.assetGraphLayout.thirdText
            val colorGreen: Int? = ctx.resources?.getColor(R.color.green1FC)
            thirdClosePrice.setTextColor(colorGreen!!)

            // The ticker is left unchanged when there is no history at all. Otherwise it shows
            // buyPrice, or the first history price when buyPrice is 0.0.
            if (historyEntries.size > 0) {

                if (buyPrice != 0.0) {

                    val theTicker: TickerView = binding.assetGraphLayout.ticker
                    theTicker.setText(NumberFormatHelper.formatGroupedText(buyPrice!!.toString()))
                } else {

                    val theTicker: TickerView = binding.assetGraphLayout.ticker
                    theTicker.setText(NumberFormatHelper.formatGroupedText(historyEntries[0].y.toString()))
                }
            }
        }
    }


    /**
     * Replaces all derived state with a new history and draws it unless chartDisabled is set.
     * refresh runs first, against the previous load's entries and sets. Any exception in mapping,
     * sorting or drawing is logged and reported with a short toast, and the lists are left in
     * whatever partial state they had reached.
     */
    fun loadHistory(timeFrame: String, history: List<GlobalStockPriceHistory>?) {
        refresh()
        try {
            priceHistory = history
            this.timeFrame = timeFrame
            chartEntries.clear()
            historyEntries.clear()
            pointEntries.clear()

            // Reset so that a history with no usable prices leaves no point labelled.
            maxIndex = -1
            minIndex = -1

            if (history != null) {

                historyEntries.addAll(
                    mapToChartEntries(
                        history

                    )
                )

                // Sorting comes before the ONE_DAY trim and before any positions are taken,
                // because every later index refers to this order.
                historyEntries.sortWith(SortComparator(15))

                // A one-day series starts without its first point.
                if (this.timeFrame == "ONE_DAY") {
                    // An empty ONE_DAY list throws here, and the catch below turns that into the
                    // error toast.
                    if (historyEntries.isEmpty()) throw NoSuchElementException("List is empty.")
                    historyEntries.removeAt(0)
                }

                // Null prices are skipped, but each pair keeps its position in historyEntries as
                // x.
                pointEntries.addAll(buildSortPriceEntries(historyEntries))
                pointEntries.sortWith(SortComparator(16))

                // After the sort, the first pair is taken as the high and the last as the low.
                // With only one pair, both indices are equal.
                if (pointEntries.size > 0) {
                    maxIndex = pointEntries.get(0).x.toInt()
                    minIndex = pointEntries.get(pointEntries.size - 1).x.toInt()
                }

                // This must follow the max/min step, because buildChartEntries reads maxIndex,
                // minIndex and pointEntries.
                chartEntries.addAll(buildChartEntries(historyEntries))

                if (historyEntries.isNotEmpty()) {
                    val latestY = historyEntries[historyEntries.size - 1].y
                }

                if (!chartDisabled) {
                    val theThing: LineChart = binding.assetGraphLayout.assetGraph
                    setupChart(chartEntries, theThing)
                }
            }
        } catch (e: Exception) {
            CommonHelpers.logException(ErrorLogger.Companion, e)
            Toast.makeText(
                ctx,
                ctx.getString(R.string.oops_message),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Sets the change text from d. It picks green, red or gray for the arrow, the text and both
     * lines according to the sign of d.amount, and a zero change hides the arrow. For ONE_DAY it
     * also puts a matching dot icon on the last entry of both sets, which requires chartEntries to
     * be non-empty.
     */
    @SuppressLint("SetTextI18n")
    fun updateColors(
        d: DifferenceModel,
        buySet: LineDataSet,
        buyList: ArrayList<ILineDataSet>,
        prcsSet: LineDataSet,
        priceList: ArrayList<ILineDataSet>,
    ) {
        val diff: Double = d.amount
        val relDiff: Double = d.percentage

        val views: TextView = binding.assetGraphLayout.thirdText
        views.setText(formatDifference(diff, relDiff))

        val image: ImageView = binding.assetGraphLayout.image
        val thirdClosePrice: TextView = binding.assetGraphLayout.thirdText

        if (d.amount > 0) {

            image.setVisibility(View.VISIBLE)
            image.setImageDrawable(ctx.resources.getDrawable(R.drawable.ic_green_arrow_up_triangle))
            thirdClosePrice.setTextColor(ctx.resources.getColor(R.color.green1FC))
            styleDataSets(R.color.green1FC, buySet, buyList, prcsSet, priceList)

            if (timeFrame == "ONE_DAY") {

                // The last index comes from chartEntries, so both sets must have been built from
                // that same list or the icon lands on the wrong entry.
                buySet.getEntryForIndex(chartEntries.size - 1).icon =
                    ContextCompat.getDrawable(ctx, R.drawable.ic_green_ellipse)
                prcsSet.getEntryForIndex(chartEntries.size - 1).icon =
                    ContextCompat.getDrawable(ctx, R.drawable.ic_green_ellipse)
            }

        } else if (d.amount < 0) {
            image.setVisibility(View.VISIBLE)
            image.setImageDrawable(ctx.resources.getDrawable(R.drawable.ic_red_arrow_down_triangle))
            thirdClosePrice.setTextColor(ctx.getResources().getColor(R.color.redF5))

            styleDataSets(R.color.redF5, buySet, buyList, prcsSet, priceList)
            if (timeFrame == "ONE_DAY") {

                buySet.getEntryForIndex(chartEntries.size - 1).icon =
                    ContextCompat.getDrawable(ctx, R.drawable.ic_red_ellipse)
                prcsSet.getEntryForIndex(chartEntries.size - 1).icon =
                    ContextCompat.getDrawable(ctx, R.drawable.ic_red_ellipse)
            }

        } else {

            image.setVisibility(View.GONE)
            thirdClosePrice.setTextColor(Color.BLACK)

            styleDataSets(R.color.gray9B, buySet, buyList, prcsSet, priceList)
            if (timeFrame == "ONE_DAY") {

                buySet.getEntryForIndex(chartEntries.size - 1).icon =
                    ContextCompat.getDrawable(ctx, R.drawable.ic_grey_ellipse)
                prcsSet.getEntryForIndex(chartEntries.size - 1).icon =
                    ContextCompat.getDrawable(ctx, R.drawable.ic_grey_ellipse)
            }

        }
    }

    /**
     * Shows buyPrice in the ticker when it is set, otherwise the price of the entry that
     * ViewUtils.getFromEnd returns for 1. If both are missing, the ticker keeps its old text.
     */
    fun updatePriceText() {
        if (buyPrice != 0.0) {
            binding.assetGraphLayout.ticker.setText(NumberFormatHelper.formatGroupedText(buyPrice!!.toString()));
        } else {
            if (historyEntries.isNotEmpty()) {
                binding.assetGraphLayout.ticker.setText(
                    NumberFormatHelper.formatGroupedText(
                        ViewUtils.getFromEnd(historyEntries, 1)
                            .y.toString()
                    )
                );
            }
        }
    }

    /**
     * Applies one color resource to both sets and overrides the 1f line width from setupChart with
     * 1.5f. The contains checks keep repeated calls from adding a set to its list twice.
     */
    fun styleDataSets(
        color: Int,
        buySet: LineDataSet,
        buyList: ArrayList<ILineDataSet>,
        prcsSet: LineDataSet,
        priceList: ArrayList<ILineDataSet>,
    ) {

        buySet.resetColors()
        buySet.setColor(ctx.resources.getColor(color))
        buySet.setDrawFilled(false)
        buySet.setLineWidth(1.5f)
        if (!buyList.contains(buySet)) buyList.add(buySet)

        prcsSet.resetColors()
        prcsSet.setColor(ctx.resources.getColor(color))
        prcsSet.setDrawFilled(false)
        prcsSet.setLineWidth(1.5f)
        if (!priceList.contains(prcsSet)) priceList.add(prcsSet)
    }


    /**
     * Re-applies the ticker and, if there is history, the change text and colors using the current
     * buyPrice and openPrice. The color step is skipped until setupChart has created both sets and
     * both lists.
     */
    fun refresh() {
        if (!chartDisabled) {
            updatePriceText()
            if (!historyEntries.isEmpty()) {

                val openingPrice = if (timeFrame == "ONE_DAY") {
                    openPrice
                } else {
                    historyEntries[0].y?.toString()?.toDouble() ?: 0.0
                }

                val d = DifferenceModel.calculate(
                    openingPrice, buyPrice!!

                )
                if (buyPriceSet != null && priceSet != null && buyDataSets != null && priceDataSets != null) {
                    updateColors(
                        d,
                        buyPriceSet!!,
                        buyDataSets!!,
                        priceSet!!,
                        priceDataSets!!
                    )
                }
            }
        }
    }

    /**
     * Line renderer that, after the normal extras, draws a rounded date or time pill along the top
     * for each highlighted point. It also pushes that point's price and change into the ticker and
     * change text. Those view updates happen during drawing, so they repeat on every redraw while
     * a highlight exists.
     */
    inner class ImageLineChartRenderer(lineChart: LineChart, animator: ChartAnimator, handler: ViewPortHandler) :
        LineChartRenderer(
            lineChart,
            animator,
            handler
        ) {
        val lineChart: LineChart = lineChart
        private val TEXT_SIZE_14SP = 14f

        @SuppressLint("SetTextI18n")
        public override fun drawExtras(canvas: Canvas) {
            super.drawExtras(canvas)
            // No highlight means there is nothing extra to draw.
            val highlighted: Array<Highlight> = lineChart.getHighlighted() ?: return
            val pts: FloatArray = floatArrayOf(0.0f, 0.0f)
            val data: ChartData<*> = mChart.lineData

            for (highlight in highlighted) {
                val set: ILineDataSet = data.getDataSetByIndex(highlight.dataSetIndex) as ILineDataSet

                val trans: Transformer = lineChart.getTransformer(set.axisDependency)
                // Only data sets with highlighting enabled get the pill and the text updates.
                if (set.isHighlightEnabled) {
                    val e1 = highlight.y
                    // e2 is the entry nearest x = 0, which is the first point, and it serves as
                    // the opening price outside ONE_DAY. e is the entry nearest the highlighted x.
                    val e2 = set.getEntryForXValue(0.0f, e1)
                    val e = set.getEntryForXValue(highlight.x, e1)
                    // Points outside the visible x range are skipped.
                    if (isInBoundsX(e, set)) {
                        pts[0] = e.x
                        pts[1] = e.y * 1.0f
                        trans.pointValuesToPixel(pts)

                        val DigTextSizeTwo =
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                                TEXT_SIZE_14SP,
                                ctx.resources.displayMetrics)

                        // historyEntries is indexed with e.x here and below, so that value must
                        // stay within the list.
                        val dataNewEntriesTwo: String =
                            historyEntries[e.x.toInt()].y.toString()
                        val CDateNewTwo: String = Helper.formatDateYear(
                            historyEntries[e.x
                                .toInt()].x?.toLong() ?: 0L
                        )

                        // ONE_DAY shows hour and minute in the default time zone. Other frames use
                        // Helper.formatTimestamp. Both cast data to Timestamp, which
                        // mapToChartEntries fills from priceStatDate, so the exact date is used
                        // rather than the Float x.
                        val CTimeNewTwo: String
                        if (timeFrame == "ONE_DAY") {

                            val timestamp =
                                historyEntries[e.x
                                    .toInt()].data as Timestamp
                            val time = timestamp.time
                            val sdf = SimpleDateFormat("HH:mm")
                            val c = Calendar.getInstance()
                            c.timeInMillis = time
                            CTimeNewTwo = sdf.format(c.time)
                        } else {
                            val timestamp =
                                historyEntries[e.x
                                    .toInt()].data as Timestamp

                            val timeS: String = Helper.formatTimestamp(timestamp)
                            CTimeNewTwo = timeS
                        }

                        // -0x1000000 is opaque black in ARGB. Color, size and font are set here
                        // and then changed again below for the pill.
                        with(mRenderPaint) {
                            color = -0x1000000
                            textSize = DigTextSizeTwo
                            typeface = ResourcesCompat.getFont(
                                ctx, R.font.founders_grotesk_pro_medium
                            )
                        }
                        val numbounds = Rect()
                        mRenderPaint.getTextBounds(
                            dataNewEntriesTwo, 0, dataNewEntriesTwo.length, numbounds
                        )
                        mRenderPaint.setTextAlign(Paint.Align.CENTER)

                        val thing: Float = highlight.drawX

                        val margin = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            35f,
                            ctx.resources.displayMetrics
                        )


                        // Moves the ticker to the highlighted price, so dragging along the line
                        // updates it on each redraw.
                        val theTicker: TickerView =
                            binding.assetGraphLayout.ticker
                        theTicker.setText(
                            NumberFormatHelper.formatGroupedText(
                                historyEntries[e.x.toInt()].y.toString()
                            )
                        )

                        with(mRenderPaint) {
                            color = ctx.resources.getColor(R.color.greyF0)
                        }

                        //-----text for time update on graph------
                        val DigLineHeightB: Float = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 11f, ctx.resources.displayMetrics
                        )
                        // Pill dimensions: the pill is centred vertically on 11dp with a
                        // half-height of 12sp, and the text baseline sits at 1.5 × 10dp = 15dp.
                        // The 80dp and 40dp widths decide which of the three placements below is
                        // used.
                        val DigLineHeightTimeNew: Float = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 10f, ctx.resources.displayMetrics
                        )
                        val DigTextSizeTimeNew: Float = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP, 12f, ctx.resources.displayMetrics
                        )

                        val DigLineWidthB: Float = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 80f, ctx.resources.displayMetrics
                        )

                        val DigClearRightSideB: Float = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 80f, ctx.resources.displayMetrics
                        )
                        val DigClearLeftSideBTwo: Float = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 40f, ctx.resources.displayMetrics
                        )

                        val radius = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 16f, ctx.resources.displayMetrics
                        )

                        // Near the left edge, where drawX is below 80dp, the pill is pinned to x =
                        // 0. At density 2, 80dp is 160px, so the rect runs from 0 to 160 - 10 + 80
                        // = 230px and the text is centred at 80 + 35 = 115px. The raw offsets 10,
                        // 80 and 35 are pixels and do not scale with density.
                        if (thing < DigClearRightSideB && thing >= 0f) {

                            mRenderPaint.color = ctx.resources.getColor(R.color.whiteF2)
                            mRenderPaint.style = Paint.Style.FILL
                            val rectB = RectF(
                                0f,
                                DigLineHeightB - DigTextSizeTimeNew,
                                DigClearRightSideB - 10 + 80,
                                DigLineHeightB + DigTextSizeTimeNew
                            )
                            canvas.drawRoundRect(rectB, radius, radius, mRenderPaint)
                            mRenderPaint.textSize = DigTextSizeTimeNew
                            mRenderPaint.setTextAlign(Paint.Align.CENTER)
                            mRenderPaint.color = ctx.resources.getColor(R.color.gray9BA)

                            // Day and week frames show the time. Longer frames show either the
                            // today label or the date.
                            if (timeFrame.isNotEmpty() &&
                                (timeFrame == "ONE_DAY" || timeFrame == "ONE_WEEK")
                            ) {
                                canvas.drawText(
                                    CTimeNewTwo.uppercase(),
                                    DigClearLeftSideBTwo + 35,
                                    DigLineHeightTimeNew * 1.5f,
                                    mRenderPaint
                                )

                            } else {

                                // This matches when the entry falls on the same day-month as
                                // timeLabelDate, which was captured when setupChart last ran.
                                if (Helper.formatDayMonth(
                                        historyEntries[e.x
                                            .toInt()].x?.toLong() ?: 0L
                                    ) == this@DemoGlobalStockGraphHelper.timeLabelDate
                                ) {

                                    val todayText = ctx.resources.getString(R.string.today)
                                    canvas.drawText(
                                        "${todayText.uppercase()} ",
                                        DigClearLeftSideBTwo + 35,
                                        DigLineHeightTimeNew * 1.5f,
                                        mRenderPaint
                                    )

                                } else {
                                    //-----text for D/M update on graph
                                    canvas.drawText(
                                        CDateNewTwo.uppercase(),
                                        DigClearLeftSideBTwo + 35,
                                        DigLineHeightTimeNew * 1.5f,
                                        mRenderPaint
                                    )
                                }
                            }

                        } else if (thing <= lineChart.width && thing > lineChart.width - 2 * DigClearLeftSideBTwo
                        ) {

                            // Within 80dp of the right edge, the pill is pinned to the right. With
                            // a width of 1080px at density 2, 40dp is 80px, so the rect spans 1080
                            // - 224 = 856 to 1080 and the text is centred at 1080 - 112 = 968.
                            mRenderPaint.color = ctx.resources.getColor(R.color.whiteF2)
                            mRenderPaint.style = Paint.Style.FILL
                            val rectB = RectF(
                                (lineChart.width - (2.8f * DigClearLeftSideBTwo)),
                                (DigLineHeightB - DigTextSizeTimeNew),
                                lineChart.width.toFloat(),
                                (DigLineHeightB + DigTextSizeTimeNew)

                            )
                            canvas.drawRoundRect(rectB, radius, radius, mRenderPaint)

                            mRenderPaint.textSize = DigTextSizeTimeNew
                            mRenderPaint.setTextAlign(Paint.Align.CENTER)
                            mRenderPaint.color = ctx.resources.getColor(R.color.gray9BA)


                            if (timeFrame.isNotEmpty() &&
                                (timeFrame == "ONE_DAY" || timeFrame == "ONE_WEEK")
                            ) {

                                canvas.drawText(
                                    CTimeNewTwo.uppercase(),
                                    lineChart.width - DigClearLeftSideBTwo * 1.4f,
                                    DigLineHeightTimeNew * 1.5f, mRenderPaint
                                )


                            } else {

                                if (Helper.formatDayMonth(
                                        historyEntries[e.x
                                            .toInt()].x?.toLong() ?: 0L
                                    ) == timeLabelDate
                                ) {

                                    val todayText = ctx.resources.getString(R.string.today)

                                    canvas.drawText(
                                        "${todayText.uppercase()} ",
                                        lineChart.width - DigClearLeftSideBTwo * 1.4f,
                                        DigLineHeightTimeNew * 1.5f, mRenderPaint
                                    )
                                } else {


                                    canvas.drawText(
                                        CDateNewTwo.uppercase(),
                                        lineChart.width - DigClearLeftSideBTwo * 1.4f,
                                        DigLineHeightTimeNew * 1.5f, mRenderPaint
                                    )
                                }
                            }

                        } else {

                            // Elsewhere the pill follows the highlight. At density 2 with drawX at
                            // 500, the right side is 160 - 80 + 500 = 580, the left side is 500 -
                            // 165 = 335, and the text centre is 80 - 120 + 500 = 460.
                            val dataDigRightSideB: Float = DigLineWidthB - 80

                            mRenderPaint.color = ctx.resources.getColor(R.color.whiteF2)
                            mRenderPaint.style = Paint.Style.FILL
                            val rectB = RectF(
                                (thing - 165),
                                (DigLineHeightB - DigTextSizeTimeNew),
                                (dataDigRightSideB + (thing - 0f)),
                                (DigLineHeightB + DigTextSizeTimeNew)
                            )
                            canvas.drawRoundRect(rectB, radius, radius, mRenderPaint)

                            mRenderPaint.textSize = DigTextSizeTimeNew
                            mRenderPaint.setTextAlign(Paint.Align.CENTER)
                            mRenderPaint.color = ctx.resources.getColor(R.color.gray9BA)


                            if (timeFrame.isNotEmpty() &&
                                (timeFrame == "ONE_DAY" || timeFrame == "ONE_WEEK")
                            ) {

                                canvas.drawText(
                                    CTimeNewTwo.uppercase(),
                                    DigClearLeftSideBTwo - 120 + thing,
                                    DigLineHeightTimeNew * 1.5f,
                                    mRenderPaint
                                )

                            } else {

                                if (Helper.formatDayMonth(
                                        historyEntries[e.x
                                            .toInt()].x?.toLong() ?: 0L
                                    ) == this@DemoGlobalStockGraphHelper.timeLabelDate
                                ) {

                                    val todayText = ctx.resources.getString(R.string.today)

                                    canvas.drawText(
                                        "${todayText.uppercase()} ",
                                        DigClearLeftSideBTwo - 120 + thing,
                                        DigLineHeightTimeNew * 1.5f, mRenderPaint
                                    )

                                } else {

                                    canvas.drawText(
                                        CDateNewTwo.uppercase(),
                                        DigClearLeftSideBTwo - 120 + thing,
                                        DigLineHeightTimeNew * 1.5f, mRenderPaint
                                    )
                                }
                            }
                        }


                        // The change for a highlight runs from openPrice for ONE_DAY, or otherwise
                        // from the first point's price, to the highlighted price. A null price
                        // counts as 0.0.
                        val openingPrice = if (timeFrame == "ONE_DAY") {
                            openPrice
                        } else {
                            historyEntries[e2.x
                                .toInt()].y?.toString()?.toDouble() ?: 0.0
                        }

                        val closePrice = historyEntries[e.x
                            .toInt()].y
                        val d = DifferenceModel.calculate(
                            openingPrice,
                            closePrice?.toString()?.toDouble() ?: 0.0
                        )
                        val thirdClosePrice: TextView =
                            binding.assetGraphLayout.thirdText

                        val views: TextView = binding.assetGraphLayout.thirdText
                        views.setText(
                            formatDifference(
                                d.amount,
                                d.percentage
                            )
                        )

                        val image: ImageView = binding.assetGraphLayout.image
                        // Unlike updateColors, this changes only the arrow and the text, not the
                        // line colors, and it uses Color.RED for a fall.
                        if (d.amount > 0) {
                            image.setVisibility(View.VISIBLE)
                            image.setImageDrawable(ctx.resources.getDrawable(R.drawable.ic_green_arrow_up_triangle))
                            thirdClosePrice.setTextColor(ctx.resources.getColor(R.color.green1FC))

                        } else if (d.amount < 0) {
                            image.setVisibility(View.VISIBLE)
                            image.setImageDrawable(ctx.resources.getDrawable(R.drawable.ic_red_arrow_down_triangle))
                            thirdClosePrice.setTextColor(Color.RED)

                        } else {
                            image.setVisibility(View.GONE)
                            thirdClosePrice.setTextColor(Color.BLACK)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Converts history rows to entries, with x as the date's epoch millis stored as a Float
         * and y as the mid close price. Rows without a date are dropped, while a null price is
         * kept as a null y. The date itself goes into data for the renderer to format.
         */
        fun mapToChartEntries(data: List<GlobalStockPriceHistory>): ArrayList<SafeChartEntry> {
            val entries = ArrayList<SafeChartEntry>()
            for (priceHistory in data) {
                val price = priceHistory.midClosePrice
                val timestamp = priceHistory.priceStatDate
                if (timestamp != null) {
                    val xVal = timestamp.time.toFloat()
                    val yVal = price?.toFloat()
                    entries.add(
                        SafeChartEntry(
                            xVal, yVal, priceHistory.priceStatDate, GSSGraphDataSet.MARKET
                        )
                    )
                }
            }
            return entries
        }

        /**
         * Creates entries of position and price, used to find the high & low points.
         */
        fun buildSortPriceEntries(valueList: ArrayList<SafeChartEntry>?): ArrayList<Entry> {
            val list = ArrayList<Entry>()
            // valueList must not be null. Positions run over the whole input, so a null price
            // leaves a gap: prices [5, null, 7] give the pairs (0, 5) and (2, 7).
            for (i in valueList!!.indices) {
                val entry = valueList[i].y
                entry?.toFloat()?.let { Entry(i.toFloat(), it) }?.let { list.add(it) }
            }
            return list
        }

        /**
         * Builds a "$amount (percent%)" text and moves any minus sign in front of the dollar, so a
         * formatted amount of "-12.50" becomes "-$12.50". The percentage keeps whatever sign
         * formatTwoDecimalsLocale produces.
         */
        fun formatDifference(diff: Double, relDiff: Double): String {
            var differnce = NumberFormatHelper.formatBigDecimalAmount(
                BigDecimal.valueOf(NumberFormatHelper.roundToTwoDecimals(diff, 0))
            )
            var difference = differnce.startsWith("-")

            val text: String
            if (difference) {
                differnce = differnce.substring(1);
                text = "-$" + differnce + " (" + NumberFormatHelper.formatTwoDecimalsLocale(
                    relDiff
                ) + "%)"
            } else {
                text =
                    "$" + differnce + " (" + NumberFormatHelper.formatTwoDecimalsLocale(relDiff) + "%)"
            }
            return text
        }
    }

    /**
     * Creates chart entries, labelling the highest and lowest points with their price.
     */
    fun buildChartEntries(valueList: ArrayList<SafeChartEntry>): ArrayList<Entry> {
        val maxI = maxIndex
        val minI = minIndex
        val fmtString = ctx.getString(R.string.usd_balance_format)
        // ONE_DAY places labels against the fixed 79-slot width. Other frames use the number of
        // points.
        var labelCount = if (timeFrame == "ONE_DAY") oneDayCount.toInt() else 0
        val list = ArrayList<Entry>()

        if (labelCount == 0) labelCount = valueList.size
        for (i in valueList.indices) {
            // Entries with a null price are skipped but keep their position as x, matching
            // pointEntries and historyEntries.
            if (valueList[i] != null && valueList[i].y != null) {
                val value = valueList[i].y as Float
                var xAlign = "right"
                // Labels in the first quarter align left, those up to three quarters align center,
                // and the rest align right. For ONE_DAY, 79 / 4 = 19 in integer math, so positions
                // 0–19 are left, 20–57 are center, and 58 onward are right. If the high and low
                // share a position, only the high label is added.
                if (i == maxI) {
                    if (i <= (labelCount / 4)) {
                        xAlign = "left"
                    } else if (i <= 3 * (labelCount / 4)) {
                        xAlign = "center"
                    }
                    // The high label uses the first sorted pair's price and the low label uses the
                    // last one, each formatted with usd_balance_format.
                    var priceText =
                        NumberFormatHelper.formatBigDecimalAmount(BigDecimal(pointEntries[0].y.toString()))
                    priceText = String.format(fmtString, priceText)
                    list.add(
                        Entry(
                            i.toFloat(),
                            value,
                            GraphMaxMinIndicatorText(priceText, xAlign, true)
                        )
                    )
                } else if (i == minI) {
                    if (i <= (labelCount / 4)) {
                        xAlign = "left"
                    } else if (i <= 3 * (labelCount / 4)) {
                        xAlign = "center"
                    }
                    var priceText =
                        NumberFormatHelper.formatBigDecimalAmount(
                            BigDecimal(pointEntries[pointEntries.size - 1].y.toString())
                        )
                    priceText = String.format(fmtString, priceText)
                    list.add(
                        Entry(
                            i.toFloat(),
                            value,
                            GraphMaxMinIndicatorText(priceText, xAlign, false)
                        )
                    )
                } else {
                    list.add(
                        Entry(
                            i.toFloat(),
                            value
                        )
                    )
                }
            }
        }
        return list
    }

    /**
     * The x axis is never drawn. For ONE_DAY its maximum is fixed at 79, so a day with fewer
     * points fills only the left part of the chart. Other frames fit the axis to the data.
     */
    private fun setupXAxis(chart: LineChart) {
        //X Axis config
        val xAxis: XAxis
        xAxis = chart.xAxis
        xAxis.removeAllLimitLines()
        xAxis.isEnabled = false

        if (timeFrame == "ONE_DAY") {
            chart.xAxis.axisMaximum = oneDayCount
        } else {
            chart.xAxis.resetAxisMaximum()
        }
    }

    /**
     * userBuyPrice receives openPrice from setupChart. The dashed limit line at that price is
     * drawn only for ONE_DAY, and any old lines are removed first.
     */
    private fun setupYAxis(userBuyPrice: Double, chart: LineChart) {
        //Y Axis config
        val yLeft = chart.axisLeft
        yLeft.setDrawGridLines(false)
        yLeft.removeAllLimitLines()
        yLeft.textColor = Color.parseColor("#981d20") // RED
        if (timeFrame == "ONE_DAY") {

            val limitLine = LimitLine(userBuyPrice.toFloat())
            limitLine.enableDashedLine(10f, 10f, 0f)
            limitLine.lineWidth = 1f
            limitLine.lineColor = ContextCompat.getColor(ctx, R.color.secondaryTextColor)

            yLeft.addLimitLine(limitLine)
        }
    }
}
