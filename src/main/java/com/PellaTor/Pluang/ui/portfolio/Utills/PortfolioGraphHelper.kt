/*
 * Draws the portfolio overview charts into one view binding: a line chart of portfolio value over
 * a chosen range, a PnL bar chart and a spread pie chart with its legend list. updateGraph filters
 * the raw graph points by range, pads days before the first point with zero entries, sorts them by
 * time and finds the highest and lowest points. buildChartEntries then re-indexes the points by
 * position, and setupChart styles and binds them. The helper's entries list is shared state: the
 * plotted x values are indexes into it, and ImageLineChartRenderer reads it to update the header
 * value, date pill and PnL text while the user drags. The header and PnL text views are written by
 * several methods, so whichever runs last decides what they show.
 */
package com.pellator.Pluang.ui.portfolio.Utills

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
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.PellaTor.R
import com.PellaTor.databinding.FragmentPortfolioOverviewBinding
import com.pellator.Pluang.ui.portfolio.adapter.LegendAdapter
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.GraphMaxMinIndicatorText
import com.pellator.Pluang.utils.dpToPxApp
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toFloatOrZero
import com.pellator.Pluang.utils.helpers.Helper
import com.pellator.Pluang.utils.helpers.LanguageHelper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.model.portfolio.PnlData
import com.pellator.domain.model.portfolio.PortfolioPNLResponse
import com.pellator.domain.model.portfolio.PortfolioGraphData
import com.pellator.domain.model.portfolio.PortfolioSpreadData
import com.pellator.domain.utils.DateHelper
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

import java.math.BigDecimal
import java.sql.Timestamp
import kotlin.jvm.internal.Ref
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.abs

/**
 * Keeps chart state between calls, and every method writes into the views of the one binding given
 * here.
 */
class PortfolioGraphHelper(private val context: Context, val binding: FragmentPortfolioOverviewBinding) {
    /**
     * buyPriceSet and priceSet are built over the same points in setupChart; only priceDataSets is
     * handed to the chart's LineData, while buyPriceDataSets is restyled alongside it by
     * styleDataSets.
     */
    private var buyPriceSet: LineDataSet? = null
    private var priceSet: LineDataSet? = null
    private var buyPriceDataSets: ArrayList<ILineDataSet>? = null
    /**
     * When true, updateGraph still rebuilds entries and the extremes but skips the header refresh,
     * the PnL restyle and the chart redraw.
     */
    var isLoading = false
    private var priceDataSets: ArrayList<ILineDataSet>? = null
    var lineData: LineData? = null
    /**
     * Today's day-month text, set again by each setupChart; the renderer compares the touched
     * point's day-month text with it to choose the today label.
     */
    private var todayDate: String? = null
    /**
     * Decoded once, on the first setupChart that has at least two points, and kept for later
     * calls.
     */
    private var arrowBitmap: Bitmap? = null
    private var graphData: List<PortfolioGraphData>? = null
    /**
     * Header value; 0.0 means not yet known, and updateHeaderValue then falls back to the last
     * entry's y.
     */
    private var lastValue = 0.0
    private val xLabels = ArrayList<Timestamp>()
    /**
     * Points of the current range in time order, with x = epoch millis as Float and data =
     * UnRealizedPnl. The plotted entries use positions in this list as x, so the renderer maps a
     * touched x back here by index.
     */
    val entries = ArrayList<Entry>()
    private val pnlEntries = ArrayList<Entry>()
    /**
     * Every plotted point as (index, y), sorted by y descending, so its first and last items hold
     * the highest and lowest value.
     */
    private val maxMinEntries = ArrayList<Entry>()

    /**
     * Both are -1 when there is no data, and updateGraph resets them to -1 before each rebuild.
     */
    private var highestIndex = -1 // Index with highest value
    private var lowestIndex = -1  // Index with lowest value

    /**
     * Payload stored in each Entry's data; updatePnlDisplay and the renderer cast Entry.data back
     * to this type.
     */
    data class UnRealizedPnl(
        val unrealizedPrice: Float?,
        val unrealisedGainPercentage: Float?,
        val textColor: String?
    )

    companion object {
        /**
         * Sentinel range for filterEntries meaning since January 1 of the current year; range 0
         * means all data and a positive range means a number of days.
         */
        const val YEAR_TO_DATE_RANGE = -1
        val ONE_DP_PX = Helper.daysSinceYearsAgo(1).toInt()
        const val WEEK_DAYS = 7

        /**
         * Turns each "yyyy-MM-dd" string into a zero-value entry at that day's local midnight,
         * with zero PnL and a grey text colour. A string that fails to parse is skipped with a
         * printed stack trace, so the result can be shorter than the input; an empty input gives
         * an empty list.
         */
        fun createEmptyEntries(emptyDates: ArrayList<String>): ArrayList<Entry> {
            val emptyEntry = ArrayList<Entry>()
            if (emptyDates.isNotEmpty()) {
                for (i in emptyDates.indices) {
                    try {
                        val entryList =
                            SimpleDateFormat("yyyy-MM-dd").parse(emptyDates[i]) as Date
                        // Epoch millis stored as Float keep 24 bits of precision, so a present-day
                        // timestamp is rounded to a multiple of 131072 ms (about two minutes);
                        // separate days stay distinct and in order.
                        val timestamp = Timestamp(entryList.time).time.toFloat()
                        val unRealizedPnl = UnRealizedPnl(
                            unrealizedPrice = 0.0f,
                            unrealisedGainPercentage = 0.0f,
                            textColor = "#a0a4a8"
                        )

                        emptyEntry.add(
                            Entry(
                                timestamp,
                                0.0f,
                                unRealizedPnl
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return emptyEntry
        }

        /**
         * Maps each graph point to an entry in input order, with x from its date's millis and y
         * from its value, carrying its unrealised gain fields and text colour as UnRealizedPnl. No
         * filtering or sorting happens here.
         */
        fun toEntries(filterGraphType: List<PortfolioGraphData>): ArrayList<Entry> {
            val chartData = ArrayList<Entry>()
            for (i in filterGraphType.indices) {
                val value = filterGraphType[i].value.toFloat()
                val dateMillis = filterGraphType[i].date?.time?.toFloat()
                val timestamp = toFloatOrZero(dateMillis)

                val unRealizedPnl = UnRealizedPnl(
                    unrealizedPrice = filterGraphType[i].unrealisedGainValue,
                    unrealisedGainPercentage = filterGraphType[i].unrealisedGainPercentage,
                    textColor = filterGraphType[i].textColor
                )

                chartData.add(
                    Entry(
                        timestamp,
                        value,
                        unRealizedPnl
                    )
                )
            }
            return chartData
        }

        /**
         * Picks the points to plot for a range: 0 keeps all of them, YEAR_TO_DATE_RANGE keeps
         * points since January 1, and a positive number keeps points at most that many days from
         * now. The first element is taken as the start of the data; if it begins inside the range,
         * the days before it are padded with zero entries and every point is returned unfiltered.
         * Null or empty input gives an empty list, and so does a negative range other than -1,
         * since day counts are never negative.
         */
        fun filterEntries(range: Int, graphType: MutableList<PortfolioGraphData>?): ArrayList<Entry> {
            val filterData = ArrayList<Entry>()

            if (range == 0) {
                if (graphType?.isNotEmpty() == true) {
                    if (graphType.size == 1) {
                        // Adds a second reference to the only point, into the caller's own list,
                        // so a single point still yields two entries and setupChart, which needs
                        // more than one, draws a line.
                        graphType.add(graphType[0])
                    }
                    filterData.clear()
                    filterData.addAll(toEntries(graphType))
                }
            } else if (range == YEAR_TO_DATE_RANGE) {
                if (graphType?.isNotEmpty() == true) {
                    // January 1 of this year is formatted as "yyyy-MM-dd" and parsed back below,
                    // which drops the time of day so the start is local midnight.
                    val currentDate =
                        SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().apply {
                            set(Calendar.DAY_OF_MONTH, 1)
                            set(Calendar.MONTH, Calendar.JANUARY)
                        }.time)

                    val currentDateInMillis = Calendar.getInstance().timeInMillis

                    val startDaysFromMillis = SimpleDateFormat("yyyy-MM-dd").parse(currentDate) as Date
                    val diffInMillis = startDaysFromMillis.time - currentDateInMillis
                    // startDays counts whole days from January 1 to now; for example, on March 10
                    // of a non-leap year it is 31 + 28 + 9 = 68.
                    val startDays = TimeUnit.MILLISECONDS.toDays(abs(diffInMillis))

                    // endDays is the age in days of the first point; a missing date counts as
                    // epoch 0, which makes the point very old and skips the padding.
                    val endDays = TimeUnit.MILLISECONDS.toDays(abs(currentDateInMillis - (graphType[0].date?.time ?: 0L)))
                    // Pad with empty entries when the data starts after the beginning of the range
                    if (endDays < startDays) {
                        // With a first point on February 1, its age on March 10 is 37 days, and 37
                        // < 68, so the dates from January 1 up to that point become zero entries
                        // placed before all the data.
                        val emptyDateRange = DateHelper.getDatesBetween(currentDate, graphType[0].date.toString())
                        // Remove the last date safely if we have dates in our range
                        if (emptyDateRange.isNotEmpty() && emptyDateRange.size > 1) {
                            emptyDateRange.removeAt(emptyDateRange.size - 1)
                        }
                        val emptyEntries = createEmptyEntries(emptyDateRange)
                        // Padding goes first and the data follows as given, without the range
                        // filter below.
                        emptyEntries.addAll(toEntries(graphType))
                        return emptyEntries
                    }

                    for (i in graphType.indices) {
                        val value = graphType[i].value.toFloat()
                        // abs turns the age into a distance, so a point dated after now also
                        // passes when it is within startDays.
                        val endDays = TimeUnit.MILLISECONDS.toDays(abs(currentDateInMillis - (graphType[i].date?.time ?: 0L)))

                        if (endDays <= startDays) {
                            val timestamp = toFloatOrZero(graphType[i].date?.time?.toFloat())
                            val chartEntries = UnRealizedPnl(
                                unrealizedPrice = graphType[i].unrealisedGainValue,
                                unrealisedGainPercentage = graphType[i].unrealisedGainPercentage,
                                textColor = graphType[i].textColor
                            )
                            filterData.add(
                                Entry(
                                    timestamp, value, chartEntries
                                )
                            )
                        }
                    }
                }
            } else {
                if (graphType?.isNotEmpty() == true) {
                    val currentDateInMillis = Calendar.getInstance().timeInMillis
                    // startDays is the age of the first point in whole days, truncated.
                    val startDays =
                        TimeUnit.MILLISECONDS.toDays(abs(currentDateInMillis - (graphType[0].date?.time ?: 0L)))
                    val rangeDays = range.toLong()
                    // Pad with empty entries when the data starts after the beginning of the range
                    if (startDays < rangeDays) {
                        // For example, with range 30 and a first point 10 days old, the dates from
                        // 30 days ago up to that point are padded; with a first point 45 days old
                        // nothing is padded and only points at most 30 days old are kept below.
                        val emptyDateRange =
                            DateHelper.getDatesBetween(DateHelper.getDateDaysAgo(range), graphType[0].date.toString())
                        // Remove the last date safely if we have dates in our range
                        if (emptyDateRange.isNotEmpty() && emptyDateRange.size > 1) {
                            emptyDateRange.removeAt(emptyDateRange.size - 1)
                        }
                        val emptyEntries = createEmptyEntries(emptyDateRange)
                        emptyEntries.addAll(toEntries(graphType))
                        return emptyEntries
                    }

                    // Filter to include only values within the specified range
                    for (i in graphType.indices) {
                        val value = graphType[i].value.toFloat()
                        val endDays =
                            TimeUnit.MILLISECONDS.toDays(abs(currentDateInMillis - (graphType[i].date?.time ?: 0L)))
                        // The comparison is inclusive, so a point exactly rangeDays old is kept.
                        if (endDays <= rangeDays) {
                            val timestamp = toFloatOrZero(graphType[i].date?.time?.toFloat())

                            val chartEntries = UnRealizedPnl(
                                unrealizedPrice = graphType[i].unrealisedGainValue,
                                unrealisedGainPercentage = graphType[i].unrealisedGainPercentage,
                                textColor = graphType[i].textColor
                            )

                            filterData.add(
                                Entry(
                                    timestamp, value, chartEntries
                                )
                            )
                        }
                    }
                }
            }
            return filterData
        }

        /**
         * Builds the unrealised PnL label from an amount and a percentage, and returns an empty
         * string if either is null. The amount goes through roundToTwoDecimals with 0, then
         * toPlainString (no exponent notation), then formatAmountForLocale. With A as the
         * formatted amount without its sign and P as the formatted percentage, a negative amount
         * gives "-RpA (P%)" with P keeping its own sign, and any other amount gives "+RpA(+P%)".
         */
        fun formatPnlText(
            unrealizedPrice: Float?, unrealisedGainPercentage: Float?
        ): String {
            return if (unrealizedPrice != null && unrealisedGainPercentage != null) {
                val numberFormatter = BigDecimal.valueOf(
                    NumberFormatHelper.roundToTwoDecimals(
                        unrealizedPrice.toDouble(), 0
                    )
                ).toPlainString()
                val text = NumberFormatHelper.formatAmountForLocale(numberFormatter)

                text.let { amount ->
                    if (amount.startsWith("-", ignoreCase = false)) {
                        // The minus sign is moved in front of the currency prefix.
                        val absolutePart = amount.substring(1)
                        "-Rp$absolutePart (${NumberFormatHelper.formatTwoDecimalsLocale(unrealisedGainPercentage.toDouble())}%)"
                    } else {
                        val builder = StringBuilder("+Rp")
                        builder.append(amount)
                        builder.append("(+")
                        builder.append(NumberFormatHelper.formatTwoDecimalsLocale(unrealisedGainPercentage.toDouble()))
                        builder.append("%)")
                        builder.toString()
                    }
                }
            } else {
                ""
            }
        }
    }

    /**
     * Treats value as an index into dates, dropping its fraction, and formats that date as day and
     * month in the configuration locale's language. A null or empty list, or an index past its
     * end, returns the raw float text instead, such as "5.0".
     */
    fun formatDateLabel(dates: ArrayList<Timestamp>?, value: Float): String {
        return if (!dates.isNullOrEmpty() && dates.size > value.toInt()) {
            DateHelper.formatDayMonth(
                dates[value.toInt()], context.resources.configuration.locale.language
            )
        } else {
            value.toString()
        }
    }

    fun formatMonthYearLabel(dates: ArrayList<Timestamp>, value: Float): String {
        // Uses the same index rule as formatDateLabel; the size check compares against the float
        // value, so 2.5 with three dates passes and picks index 2.
        return if (dates.isNotEmpty() && dates.size > value) {
            val date = dates[value.toInt()]
            val localeString = context.resources.configuration.locale.language
            date?.let {
                val dateFormat = Date().apply { time = it.time }

                // Only a configuration locale whose language is "in" gets Indonesian month names.
                // Every other locale uses US names.
                if (localeString.equals("in", ignoreCase = true)) {
                    SimpleDateFormat("MMM yy", Locale("in", "in_ID")).format(dateFormat)
                } else {
                    SimpleDateFormat("MMM yy", Locale.US).format(dateFormat)
                }
            }.orEmpty()
        } else {
            value.toString()
        }
    }

    /**
     * Labels a period by index: the start date's two-digit day of month, a hyphen, then
     * DateHelper.formatDayMonth of the end date at the same index. Both lists must be longer than
     * the index, otherwise the raw float text is returned.
     */
    fun formatRangeLabel(
        startDateEntry: ArrayList<Timestamp>?, endDateEntry: ArrayList<Timestamp>?, value: Float
    ): String {
        return if (!startDateEntry.isNullOrEmpty() && !endDateEntry.isNullOrEmpty() && startDateEntry.size > value && endDateEntry.size > value) {
            buildString {
                val index = value.toInt()
                val startDate = startDateEntry[index]
                val locale = context.resources.configuration.locale.language

                val formattedStartDate = startDate?.let {
                    val dateFormat = Date().apply { time = it.time }
                    if (locale.equals("in", ignoreCase = true)) {
                        SimpleDateFormat("dd", Locale("in", "in_ID")).format(dateFormat)
                    } else {
                        SimpleDateFormat("dd", Locale.US).format(dateFormat)
                    }
                }.orEmpty()
                append(formattedStartDate).append('-')
                    .append(
                        DateHelper.formatDayMonth(
                            endDateEntry[index], context.resources.configuration.locale.language
                        )
                    )
            }
        } else {
            value.toString()
        }
    }

    fun showEmptyState() {
        // INVISIBLE hides the chart but keeps its place in the layout.
        binding.assetUserPnl.chartPnl.visibility = View.INVISIBLE
        binding.assetUserPnl.pnlEmptyState.root.showView()
    }

    /**
     * Re-indexes points for plotting: each entry gets x = its position and keeps its y, but its
     * UnRealizedPnl is dropped. The entries at highestIndex and lowestIndex instead carry a
     * GraphMaxMinIndicatorText with the rupiah-formatted max or min value, an alignment, and true
     * for the high or false for the low. highestIndex, lowestIndex and maxMinEntries must already
     * describe this list, as updateGraph arranges just before; if both indexes are equal, only the
     * high label is attached.
     */
    fun buildChartEntries(chartEntries: ArrayList<Entry>): ArrayList<Entry> {
        val localExtremes = ArrayList<Entry>()
        val currencyPlaceholder = context.getString(R.string.rupiah_balance_format)
        chartEntries.indices.forEach { i ->
            val answer = when {
                i == highestIndex -> {
                    // Alignment follows the position in integer quarters: with 10 points, 10/4 = 2
                    // and 2*3 = 6, so indexes 0 to 2 are left, 3 to 6 center and 7 to 9 right.
                    val alignment = when {
                        i <= chartEntries.size / 4 -> "left"
                        i <= chartEntries.size / 4 * 3 -> "center"
                        else -> "right"
                    }
                    // The label is the highest value from maxMinEntries, formatted with zero
                    // decimals and the locale grouping, then placed into the rupiah format string.
                    Entry(
                        i.toFloat(),
                        chartEntries[i].y,
                        GraphMaxMinIndicatorText(
                            String.format(currencyPlaceholder,
                            NumberFormatHelper.formatAmountForLocale(
                                NumberFormatHelper.formatWithPrecision(
                                    maxMinEntries[0].y.toDouble(), 0
                                )
                            )),
                            alignment,
                            true
                        )
                    )
                }

                i == lowestIndex -> {
                    val alignment = when {
                        i <= chartEntries.size / 4 -> "left"
                        i <= chartEntries.size / 4 * 3 -> "center"
                        else -> "right"
                    }
                    // Same as the high label but with the last, lowest value of maxMinEntries and
                    // false as the flag.
                    Entry(
                        i.toFloat(),
                        chartEntries[i].y,
                        GraphMaxMinIndicatorText(
                            String.format(currencyPlaceholder,
                            NumberFormatHelper.formatAmountForLocale(
                                NumberFormatHelper.formatWithPrecision(
                                    maxMinEntries[maxMinEntries.size - 1].y.toDouble(), 0
                                )
                            )),
                            alignment,
                            false
                        )
                    )
                }

                else -> Entry(i.toFloat(), chartEntries[i].y)
            }
            localExtremes.add(answer)
        }
        return localExtremes
    }

    /**
     * Resets and configures the line chart, then plots chartData if it has at least two points;
     * otherwise it shows a zero PnL and disables touch. The header and the resting PnL come from
     * the helper's entries list, not from chartData, so entries must be filled before this is
     * called, as updateGraph does.
     */
    fun setupChart(chartData: ArrayList<Entry>, chart: LineChart) {
        // Refreshed on every setup so that the renderer's today check uses the current day.
        todayDate = Helper.formatDayMonth(System.currentTimeMillis())

        chart.clear()

        // Configure chart description
        chart.description.isEnabled = false

        // Configure chart appearance
        chart.setDrawingCacheEnabled(true)
        chart.setDrawGridBackground(false)

        // Configure touch handling
        chart.setTouchEnabled(true)
        chart.setDragEnabled(true)
        // Every form of zoom is off; with highlight-per-drag on, a drag moves the highlight along
        // the line.
        chart.setScaleEnabled(false)
        chart.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        chart.setHorizontalScrollBarEnabled(true)
        chart.setDoubleTapToZoomEnabled(false)
        chart.setScaleXEnabled(false)
        chart.setScaleYEnabled(false)
        chart.setPinchZoom(false)
        chart.setExtraOffsets(0f, 0f, 0f, 0f)

        chart.setHighlightPerDragEnabled(true)
        chart.setNoDataText(context.getString(R.string.no_data_for_selected))
        chart.setHighlightPerTapEnabled(true)
        chart.setMaxVisibleValueCount(100000)
        // Initialize data sets
        buyPriceDataSets = ArrayList()
        priceDataSets = ArrayList()
        // dataCopy is the same list object as entries, not a copy.
        val dataCopy = entries

        // A line needs at least two points; one point or none takes the else branch.
        if (chartData.size > 1) {
            // Configure X axis
            binding.apply {
                chart.xAxis.also { xAxis ->
                    xAxis.removeAllLimitLines()
                    xAxis.isEnabled = false
                }

                // Configure left axis
                chart.axisLeft.also { leftAxis ->
                    leftAxis.setDrawGridLines(false)
                    leftAxis.removeAllLimitLines()
                    leftAxis.axisLineColor = context.resources.getColor(R.color.white)
                    leftAxis.textColor = context.resources.getColor(R.color.white)
                }

                // Calculate min/max values
                val yMax = Collections.max(chartData, compareBy<Entry> { it.y })
                val yMin = Collections.min(chartData, compareBy<Entry> { it.y })

                chart.axisRight.also { rightAxis ->
                    rightAxis.isEnabled = false
                    rightAxis.setDrawGridLines(false)
                }
                chart.legend.isEnabled = false // Hide default legend

                // Create base price data set
                buyPriceSet = LineDataSet(chartData, "buy price").apply {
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
                    mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                    isHighlightEnabled = true
                    highLightColor = context.resources.getColor(R.color.white)
                    setDrawVerticalHighlightIndicator(true)
                    setDrawHorizontalHighlightIndicator(false)
                    enableDashedHighlightLine(5f, 6f, 0f)
                    setHighlightLineWidth(1.5f)
                    this@PortfolioGraphHelper.buyPriceDataSets?.add(this)
                }
                // Create current price data set
                priceSet = LineDataSet(chartData, "price").apply {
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
                    isHighlightEnabled = true
                    highLightColor = context.resources?.getColor(R.color.white)!!
                    setDrawVerticalHighlightIndicator(true)
                    setDrawHorizontalHighlightIndicator(false)
                    enableDashedHighlightLine(10f, 5f, 0f)
                    setHighlightLineWidth(1f)
                    this@PortfolioGraphHelper.priceDataSets?.add(this)
                }

                if (arrowBitmap == null) {
                    try {
                        arrowBitmap = BitmapFactory.decodeResource(
                            context.resources, R.drawable.ic_red_arrow_down_triangle
                        )
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                    }
                }
                // The custom renderer runs after the library's highlight drawing; it draws the
                // date pill and updates the header and PnL text for the touched point.
                chart.renderer = ImageLineChartRenderer(chart, chart.animator, chart.viewPortHandler)
                // Only priceSet is plotted; buyPriceSet stays in buyPriceDataSets, where it is
                // only restyled.
                lineData = LineData(priceDataSets)
                chart.data = lineData
                // The header shows lastValue if it is set, else the last entry's value.
                updateHeaderValue()
                // lastValue is taken from the data only while it is still 0.0, so a value set
                // earlier by updateGraph is kept.
                if (lastValue == 0.0 && dataCopy.isNotEmpty() && dataCopy.size > 1) {
                    lastValue = dataCopy[dataCopy.size - 1].y.toDouble()
                }

                // Handle touch interactions if data exists
                if (dataCopy.isNotEmpty() && dataCopy.size > 1) {
                    // The last point's UnRealizedPnl sets the resting PnL text and the line
                    // colour.
                    val lastPnl = dataCopy[dataCopy.size - 1].data
                    val localBuyPriceSet = buyPriceSet
                    val localFragment = buyPriceDataSets
                    val chartSize = priceSet
                    val filledTimestamp = priceDataSets
                    val localChart = binding.positionGraphLayout.assetGraph

                    updatePnlDisplay(
                        lastPnl,
                        localBuyPriceSet,
                        localFragment,
                        chartSize,
                        filledTimestamp
                    )
                    // Handler() binds to the calling thread's Looper, so setupChart has to run on
                    // a thread that has one, such as the main thread.
                    val handler = Handler()
                    // Restores the header value once touching has ended
                    val unfinishedCopy = Runnable {
                        updateHeaderValue()
                        localChart.invalidate()
                    }

                    // Removing the pending restore on ACTION_DOWN keeps the touched value shown
                    // when a new drag starts, and posting it on ACTION_UP or ACTION_CANCEL puts
                    // back the resting header once the finger lifts. Returning false leaves the
                    // event to the chart, so highlighting still works.
                    localChart.setOnTouchListener { _, event ->
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> handler.removeCallbacks(unfinishedCopy)
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handler.post(unfinishedCopy)
                        }
                        false
                    }
                }
            }
        } else {
            // With fewer than two points, touch is turned off and the listener consumes every
            // event.
            chart.clear()
            chart.setTouchEnabled(false)
            chart.setOnTouchListener { _, _ -> true }

            binding.positionGraphLayout.apply {
                tvUnrealizedPnl.text =
                    if (LanguageHelper.useEnglish) "Rp0 (0.00%)" else "Rp0 (0,00%)"

                val color = context.resources?.getColor(R.color.green1FC)!!

                tvUnrealizedPnl.setTextColor(color)
                // The header falls back to the first and only entry when lastValue is 0.0; with no
                // entries it is left unchanged.
                if (dataCopy.isNotEmpty()) {
                    val lastValueCopy = lastValue
                    if (lastValueCopy != 0.0) {
                        tvPortfolioValue.text = NumberFormatHelper.formatGroupedText(lastValueCopy.toLong().toString())
                    } else {
                        tvPortfolioValue.text =
                            NumberFormatHelper.formatGroupedText(dataCopy[0].y.toLong().toString())
                    }
                }
            }
        }
    }

    fun showPnlChart() {
        binding.assetUserPnl.chartPnl.showView()
        binding.assetUserPnl.pnlEmptyState.root.hideView()
    }

    /**
     * Plots the PnL of each period of [response] as a bar: its PnL difference in percent when
     * [valueType] is "%", else in rupiah; green for a gain, red for a loss. The x labels follow
     * [timeFrame] and the response's frequency. No periods show the empty state.
     */
    fun plotBarChart(response: PortfolioPNLResponse, timeFrame: String, valueType: String) {
        val pnl = response.pnl
        if (pnl.isNullOrEmpty()) {
            showEmptyState()
            return
        }
        showPnlChart()
        val entries = ArrayList<BarEntry>()
        val startDates = ArrayList<Timestamp>()
        val endDates = ArrayList<Timestamp>()
        // Each bar's x is its period's index in pnl, and BarChartMarkerView and the x-axis
        // formatter use that index to look the period up.
        pnl.forEachIndexed { index, data ->
            entries.add(BarEntry(index.toFloat(), if (valueType == "%") data.pnlDiff else data.pnlDiffCash))
            data.startTime?.let { startDates.add(it) }
            data.endTime?.let { endDates.add(it) }
        }
        val dataSet = BarDataSet(entries, "pnl")
        // A zero change does not count as a loss and is drawn green.
        dataSet.setColors(entries.map { ContextCompat.getColor(context, if (it.y < 0) R.color.redFF5 else R.color.green1FC) })
        dataSet.setDrawValues(false)
        val chart = binding.assetUserPnl.chartPnl
        chart.data = BarData(dataSet)
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        // The formatter writes each label into this shared holder and returns it, so a range key
        // it does not match keeps the previous label, which starts as an empty string.
        val label = Ref.ObjectRef<String>()
        label.element = ""
        chart.xAxis.valueFormatter = XAxisValueFormatter(timeFrame, label, this, startDates, endDates, response.frequency.orEmpty())
        chart.marker = BarChartMarkerView(context, pnl, valueType)
        chart.invalidate()
    }

    /**
     * Replaces the line chart's data for a range. It first refreshes the header and PnL, then
     * clears all per-range state, filters and sorts the new points and finds the extremes; unless
     * isLoading is set, it then redraws through buildChartEntries and setupChart. A null data list
     * only clears the state and leaves the chart as it was. Any exception in filtering or drawing
     * is logged and a short error toast is shown.
     */
    fun updateGraph(range: Int, data: List<PortfolioGraphData>?) {
        if (!isLoading) {
            // This block reads entries before they are cleared below, so it works on the last
            // point of the previously drawn range.
            if (entries.isNotEmpty() && entries.size > 1) {
                lastValue = entries[entries.size - 1].y.toDouble()
            }
            updateHeaderValue()

            if (entries.isNotEmpty()) {
                val lastPnl = entries[entries.lastIndex].data
                // Only restyle when all data sets are available
                if (buyPriceSet != null && priceSet != null && buyPriceDataSets != null && priceDataSets != null && pnlEntries.isNotEmpty()) {
                    updatePnlDisplay(
                        lastPnl,
                        buyPriceSet!!,
                        buyPriceDataSets!!,
                        priceSet!!,
                        priceDataSets!!
                    )
                }
            }
        }

        graphData = data
        xLabels.clear()
        entries.clear()
        pnlEntries.clear()
        maxMinEntries.clear()
        highestIndex = -1
        lowestIndex = -1

        data?.let { filterData ->
            try {
                // filterEntries adds to this list when it holds one point, so a list that rejects
                // add throws there and ends in the catch below.
                entries.addAll(filterEntries(range, filterData as MutableList<PortfolioGraphData>))
                // Sorting by timestamp puts the padding and the data in time order, whatever the
                // input order was.
                entries.sortWith(compareBy { it.x })
                val chartMaxMinEntries = ArrayList<Entry>()
                // Positions are taken after sorting, so they match the x values that
                // buildChartEntries assigns.
                for (i in entries.indices) {
                    chartMaxMinEntries.add(Entry(i.toFloat(), entries[i].y))
                }
                maxMinEntries.addAll(chartMaxMinEntries)
                // sortWith is stable, so on ties highestIndex is the first maximum and lowestIndex
                // the last minimum; for example, y = [5, 9, 2, 9] sorts to (1,9), (3,9), (0,5),
                // (2,2), giving highestIndex 1 and lowestIndex 2.
                maxMinEntries.sortWith(compareByDescending { it.y }) // Sort descending by value

                // Update highest and lowest indices based on the sorted values
                if (maxMinEntries.size > 0) {
                    highestIndex = maxMinEntries[0].x.toInt() // First after sorting descending
                    lowestIndex = maxMinEntries[maxMinEntries.size - 1].x.toInt() // Last after sorting descending
                }

                if (!isLoading) {
                    val chartPriceData = buildChartEntries(entries)
                    binding.run {
                        setupChart(chartPriceData, positionGraphLayout.assetGraph)
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
                Toast.makeText(context, context.getString(R.string.oops_message), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Draws the spread pie chart with the invested amount in compact form as centre text, and
     * binds the legend list to modelData. Each item becomes one slice sized by its percentage and
     * coloured by Color.parseColor of its colour string, which throws IllegalArgumentException on
     * a string it cannot parse. With null or empty modelData the pie keeps whatever data it
     * already had, but the legend adapter is still set.
     */
    fun setupPieChart(modelData: List<PortfolioSpreadData>?, investAmount: Double) {
        val chart = binding.pieChart
        chart.description.isEnabled = false
        chart.setDrawHoleEnabled(true)

        val transparentCircleColor = ContextCompat.getColor(context, R.color.white)
        chart.setHoleColor(transparentCircleColor)
        // Hole and transparent circle share the same 80 percent radius, so no translucent ring is
        // drawn between them.
        chart.setHoleRadius(80f)
        chart.setTransparentCircleRadius(80f)
        chart.setDrawEntryLabels(false)

        chart.setDrawCenterText(true)
        chart.setDrawRoundedSlices(false)
        chart.setCenterTextTypeface(ResourcesCompat.getFont(context, R.font.founders_grotesk_pro_medium))
        chart.setCenterTextSize(20f)
        val greenDarkColor = ContextCompat.getColor(context, R.color.green06)
        chart.setCenterTextColor(greenDarkColor)
        chart.setCenterText(NumberFormatHelper.formatCompactChartFloat(investAmount.toLong()))

        chart.setRotationAngle(0f)
        chart.setRotationEnabled(false)
        chart.animateY(1400, Easing.EaseInOutQuad)
        val legend = chart.legend
        legend.isEnabled = false

        val colors = ArrayList<Int>()
        val partyEntries = ArrayList<PieEntry>()

        if (modelData?.isNotEmpty() == true) {
            for (i in modelData.indices) {
                val color = Color.parseColor(modelData[i].color)
                colors.add(color)
                val spreadPercent = modelData[i].percentage
                // The slice label is the asset name, a space, and the locale-formatted percentage
                // with a percent sign; setDrawEntryLabels(false) above keeps it off the slices.
                val crypto =
                    modelData[i].asset + " " + NumberFormatHelper.formatTwoDecimalsLocale(modelData[i].percentage.toDouble()) + "%"
                partyEntries.add(PieEntry(spreadPercent, crypto))
            }

            val pieDataSet = PieDataSet(partyEntries, "")
            pieDataSet.setDrawIcons(false)
            pieDataSet.sliceSpace = Utils.convertDpToPixel(3f)
            val iconsOffset = MPPointF(0f, 40f)
            pieDataSet.iconsOffset.x = iconsOffset.x
            pieDataSet.iconsOffset.y = iconsOffset.y
            // A selection shift of 0 keeps a tapped slice from moving outward.
            pieDataSet.selectionShift = Utils.convertDpToPixel(0f)
            pieDataSet.colors = colors

            val data = PieData(pieDataSet)
            val formatter = DefaultValueFormatter(3)
            for (dataSet in data.dataSets) {
                dataSet.setValueFormatter(formatter)
            }
            for (dataSet in data.dataSets) {
                dataSet.setDrawValues(false)
            }
            chart.data = data
            // Clears any highlight left over from earlier data.
            chart.highlightValues(null)
            chart.setLastHighlighted(null)
            chart.invalidate()
            chart.invalidate()
        }
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val adapter = LegendAdapter(modelData)
        binding.rvLegend.let {
            it.adapter = adapter
            it.layoutManager = layoutManager
            it.itemAnimator = DefaultItemAnimator()
            it.isNestedScrollingEnabled = false
            it.adapter = adapter
        }
    }

    /**
     * Shows the PnL of lastPnl, which must be an UnRealizedPnl or null: null does nothing and any
     * other type throws ClassCastException. The text comes from formatPnlText; the text colour and
     * both lines' colours follow the sign of the unrealised amount, green above zero, red below
     * and grey at zero. A null amount leaves the colours unchanged, and the lines are restyled
     * only when all four set and list arguments are non-null. Callers pass priceSet as
     * intersectionOfArrays.
     */
    @SuppressLint("SetTextI18n")
    fun updatePnlDisplay(
        lastPnl: Any?,
        buyPriceSet: LineDataSet?,
        buyPriceDataSets: ArrayList<ILineDataSet>?,
        intersectionOfArrays: LineDataSet?,
        priceDataSets: ArrayList<ILineDataSet>?
    ) {
        lastPnl?.let {
            // Cast to UnRealizedPnl
            val unRealizedPnl = it as UnRealizedPnl
            binding.positionGraphLayout.tvUnrealizedPnl.let { tvIndicator ->
                val percentage = unRealizedPnl.unrealisedGainPercentage
                val unrealizedPrice = unRealizedPnl.unrealizedPrice
                // Set the formatted text
                tvIndicator.text = formatPnlText(unrealizedPrice, percentage)
                if (unrealizedPrice != null) {
                    val price = unrealizedPrice
                    when {
                        price > 0 -> {
                            binding.positionGraphLayout.tvUnrealizedPnl.setTextColor(context.resources.getColor(R.color.green1FC))
                            if (buyPriceSet != null &&
                                buyPriceDataSets != null &&
                                intersectionOfArrays != null &&
                                priceDataSets != null
                            ) {
                                // Apply green styling
                                styleDataSets(
                                    colorRes = R.color.green1FC,
                                    buyPriceSet = buyPriceSet,
                                    buyPriceDataSets = buyPriceDataSets,
                                    priceSet = intersectionOfArrays,
                                    priceDataSets = priceDataSets
                                )
                            }
                        }

                        price < 0 -> {
                            binding.positionGraphLayout.tvUnrealizedPnl.setTextColor(context.resources.getColor(R.color.redFF5))
                            if (buyPriceSet != null &&
                                buyPriceDataSets != null &&
                                intersectionOfArrays != null &&
                                priceDataSets != null
                            ) {
                                // Apply red styling
                                styleDataSets(
                                    colorRes = R.color.redFF5,
                                    buyPriceSet = buyPriceSet,
                                    buyPriceDataSets = buyPriceDataSets,
                                    priceSet = intersectionOfArrays,
                                    priceDataSets = priceDataSets
                                )
                            }
                        }

                        else -> {
                            binding.positionGraphLayout.tvUnrealizedPnl.setTextColor(context.resources.getColor(R.color.grayA0A4AB))
                            if (buyPriceSet != null &&
                                buyPriceDataSets != null &&
                                intersectionOfArrays != null &&
                                priceDataSets != null
                            ) {
                                styleDataSets(
                                    colorRes = R.color.grayA0A4AB,
                                    buyPriceSet = buyPriceSet,
                                    buyPriceDataSets = buyPriceDataSets,
                                    priceSet = intersectionOfArrays,
                                    priceDataSets = priceDataSets
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the header value: lastValue when it is non-zero, else the last entry's y, truncated
     * to Long before grouping, so 1234567.89 becomes "1234567" before formatGroupedText. With
     * lastValue at 0.0 and no entries, the header is left unchanged.
     */
    fun updateHeaderValue() {
        val lastValueCopy = lastValue == 0.0
        if (!lastValueCopy) {
            binding.positionGraphLayout.tvPortfolioValue.let {
                val valueCopy = lastValue.toLong().toString()
                it.text = NumberFormatHelper.formatGroupedText(valueCopy)
            }
        } else {
            if (entries.isNotEmpty()) {
                binding.positionGraphLayout.tvPortfolioValue.text =
                    NumberFormatHelper.formatGroupedText(entries[entries.size - 1].y.toLong().toString())
            }
        }
    }

    /**
     * Both sets get the same colour and line width. Each set is appended to its list only if it is
     * not there yet.
     */
    fun styleDataSets(
        colorRes: Int,
        buyPriceSet: LineDataSet,
        buyPriceDataSets: ArrayList<ILineDataSet>,
        priceSet: LineDataSet,
        priceDataSets: ArrayList<ILineDataSet>
    ) {
        // resetColors empties the colour list first, so the set ends up with exactly this one
        // colour.
        buyPriceSet.resetColors()
        buyPriceSet.setColor(context.resources.getColor(colorRes))
        buyPriceSet.setDrawFilled(false)
        buyPriceSet.setLineWidth(1.5f)
        if (!buyPriceDataSets.contains(buyPriceSet)) buyPriceDataSets.add(buyPriceSet)
        priceSet.resetColors()
        priceSet.setColor(context.resources.getColor(colorRes))
        priceSet.setDrawFilled(false)
        priceSet.setLineWidth(1.5f)
        if (!priceDataSets.contains(priceSet)) priceDataSets.add(priceSet)
    }

    /**
     * Popup for a tapped bar that shows the start and end PnL of the period in data at the bar's x
     * index. A valueType of "%" selects the percentage fields; anything else selects the cash
     * fields.
     */
    class BarChartMarkerView(
        context: Context, val data: List<PnlData>?,

        val valueType: String
    ) : MarkerView(context, R.layout.bar_line_chart_marker_view) {

        init {
            findViewById<AppCompatTextView>(R.id.tv_one)
            findViewById<AppCompatTextView>(R.id.tv_two)
        }

        /**
         * Either view is null if the layout lacks that id, and the safe calls below then skip it.
         */
        private val startValueView: AppCompatTextView? = findViewById(R.id.tv_one_value)
        private val endValueView: AppCompatTextView? = findViewById(R.id.tv_two_value)
        private val screenWidth: Int = resources.displayMetrics.widthPixels

        override fun refreshContent(e: Entry, highlight: Highlight) {
            val xIndex = e.x.toInt()
            val pnlData = data?.get(xIndex)

            if (valueType == "%") {
                setValueTexts(
                    pnlData?.startTimePNL?.toFloat(), pnlData?.endTimePNL?.toFloat()
                )
            } else {
                setValueTexts(
                    pnlData?.startTimePNLCash?.toFloat(), pnlData?.endTimePNLCash?.toFloat()
                )
            }
            super.refreshContent(e, highlight)
        }

        override fun draw(canvas: Canvas, posX: Float, posY: Float) {
            // The marker flips to the left when the space right of posX, less a 40 dp margin, is
            // smaller than its width; for example, a 1080 px screen, posX 900 and 40 dp = 120 px
            // at density 3 leave 60 px, less than a 300 px marker, so it is drawn at 600.
            val rightSideSpace = screenWidth - posX - dpToPxApp(40.toFloat())
            val finalPosX = if (rightSideSpace < width) {
                posX - width // Move marker to the left if it goes off-screen
            } else {
                posX
            }
            super.draw(canvas, finalPosX, posY)
        }

        /**
         * Sets both value texts only when both values are non-null. Each is red below zero and
         * green otherwise, and shows either two decimals in the default locale with "%" or the
         * compact cash format after truncating to Long.
         */
        fun setValueTexts(startValue: Float?, endValue: Float?) {
            if (startValue != null && endValue != null) {
                startValue.let {
                    if (it < 0) {
                        startValueView?.setTextColor(
                            ContextCompat.getColor(
                                context, R.color.redFF5
                            )
                        )
                    } else {
                        startValueView?.setTextColor(
                            ContextCompat.getColor(
                                context, R.color.green1FC
                            )
                        )
                    }

                    if (valueType == "%") {
                        startValueView?.text = "${String.format("%.2f", startValue)}%"
                    } else {
                        startValueView?.text = NumberFormatHelper.formatCompactChartFloat(it.toLong())
                    }
                }

                endValue.let {
                    if (it < 0) {
                        endValueView?.setTextColor(
                            ContextCompat.getColor(
                                context, R.color.redFF5
                            )
                        )
                    } else {
                        endValueView?.setTextColor(
                            ContextCompat.getColor(
                                context, R.color.green1FC
                            )
                        )
                    }

                    if (valueType == "%") {
                        endValueView?.text = "${String.format("%.2f", endValue)}%"
                    } else {
                        endValueView?.text = NumberFormatHelper.formatCompactChartFloat(it.toLong())
                    }
                }
            }
        }
    }

    /**
     * Line renderer that, after the library's highlight extras, draws a date pill at the top of
     * the chart for the touched point and pushes that point's value and PnL into the header views.
     * It is an inner class so it can read the helper's entries, todayDate and binding.
     */
    inner class ImageLineChartRenderer(
        val chart: LineChart,
        animator: ChartAnimator,
        viewPortHandler: ViewPortHandler
    ) : LineChartRenderer(chart, animator, viewPortHandler) {
        override fun drawExtras(canvas: Canvas) {
            // super.drawExtras runs outside the try, so it still runs when the code below throws.
            super.drawExtras(canvas)
            try {
                // Nothing is drawn while no point is highlighted.
                val lowerEntries = chart.highlighted ?: return
                val lineData = mChart.lineData
                val position = FloatArray(2)

                for (highlight in lowerEntries) {
                    val dataIndex = highlight.dataSetIndex
                    val set = lineData.getDataSetByIndex(dataIndex) as ILineDataSet
                    val trans = chart.getTransformer(set.axisDependency)
                    if (set.isHighlightEnabled) {
                        // lowestEntry is the entry nearest x = 0, which is the first point rather
                        // than the minimum; highestEntry is the touched point.
                        val lowestEntry = set.getEntryForXValue(0f, highlight.y)
                        val highestEntry = set.getEntryForXValue(highlight.x, highlight.y)

                        if (isInBoundsX(highestEntry, set)) {
                            position[0] = highestEntry.x
                            position[1] = 1f * highestEntry.y
                            trans.pointValuesToPixel(position)
                            val extreme = context
                            val textSize = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_SP, 14f, extreme.resources.displayMetrics
                            )
                            // list is the helper's entries; the touched x is an index into it
                            // because buildChartEntries re-indexed the plotted points.
                            val list = entries
                            val beginValue =
                                NumberFormatHelper.formatLongString(NumberFormatHelper.formatFloatNoDecimals(list[highestEntry.x.toInt()].y))
                            val dateTime =
                                Helper.formatDateYear(list[highestEntry.x.toInt()].x.toLong())
                            val paint = this.mRenderPaint
                            paint.apply {
                                color = extreme.resources.getColor(R.color.black00)
                                this.textSize = textSize
                                typeface = ResourcesCompat.getFont(extreme, R.font.founders_grotesk_pro_medium)
                            }
                            val bounds = Rect()
                            paint.getTextBounds(beginValue, 0, beginValue.length, bounds)
                            paint.apply {
                                textAlign = Paint.Align.CENTER
                            }
                            val textX = highlight.drawX
                            val txtCheck = list.isNotEmpty()
                            if (txtCheck) {
                                // The header follows the touched point during a drag; the touch
                                // listener set in setupChart restores it afterwards.
                                list.getOrNull(highestEntry.x.toInt())?.y?.toLong()?.toString()?.let {
                                    binding.positionGraphLayout.tvPortfolioValue.text = NumberFormatHelper.formatGroupedText(it)
                                }
                            }
                            paint.color = extreme.resources.getColor(R.color.greyF0)
                            // Pill geometry in pixels at density 3 and font scale 1: one = 33, two
                            // = 30, textThree = 36, three and six = 240, five = 120 and eight =
                            // 48, so the pill spans y from -3 to 69 and the text sits on baseline
                            // 45.
                            val one = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 11f, extreme.resources.displayMetrics
                            )
                            val two = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 10f, extreme.resources.displayMetrics
                            )
                            val textThree = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_SP, 12f, extreme.resources.displayMetrics
                            )

                            val three = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 80f, extreme.resources.displayMetrics
                            )

                            val five = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 40f, extreme.resources.displayMetrics
                            )

                            val six = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 80f, extreme.resources.displayMetrics
                            )

                            val eight = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 16f, extreme.resources.displayMetrics
                            )

                            // There are three placements, chosen by the highlight's x pixel:
                            // within 80 dp of the left edge the pill is pinned left, within 80 dp
                            // of the right edge it is pinned right, and otherwise it follows the
                            // point.
                            when {
                                textX < three && textX > 0 -> {
                                    paint.color = extreme.resources.getColor(R.color.whiteF2)
                                    paint.style = Paint.Style.FILL
                                    val backgroundRect = RectF(
                                        0f, one - textThree, three, one + textThree
                                    )
                                    canvas.drawRoundRect(backgroundRect, eight, eight, paint)

                                    paint.apply {
                                        this.textSize = textThree
                                        textAlign = Paint.Align.CENTER
                                        color = extreme.resources.getColor(R.color.grayA0A4AB)
                                    }

                                    // The today label is used when the point's day-month text
                                    // equals todayDate; other points show formatDateYear of their
                                    // timestamp, uppercased. The text is centred at 40 dp, the
                                    // middle of the 80 dp pill.
                                    val sixCheck = Helper.formatDayMonth(
                                        list[highestEntry.x.toInt()].x.toLong()
                                    ) == todayDate
                                    if (sixCheck) {
                                        val today = extreme.resources.getString(R.string.today)
                                        val upperCaseToday = today.uppercase(Locale.getDefault())
                                        canvas.drawText("$upperCaseToday ", five, two * 1.5f, paint)
                                    } else {
                                        val upperCaseDate = dateTime.uppercase(Locale.getDefault())
                                        canvas.drawText(upperCaseDate, five, two * 1.5f, paint)
                                    }
                                }

                                textX <= chart.width && textX > chart.width - five * 2 -> {
                                    paint.color = extreme.resources.getColor(R.color.whiteF2)
                                    paint.style = Paint.Style.FILL
                                    // The right pill covers the last 80 dp, and its text is
                                    // centred 40 dp from the right edge.
                                    val rightX = (chart.width.toFloat() - five * 2)
                                    val backgroundRect = RectF(
                                        rightX, one - textThree, chart.width.toFloat(), one + textThree
                                    )
                                    canvas.drawRoundRect(backgroundRect, eight, eight, paint)

                                    paint.apply {
                                        this.textSize = textThree
                                        textAlign = Paint.Align.CENTER
                                        color = extreme.resources.getColor(R.color.grayA0A4AB)
                                    }
                                    val sixteenCheck = Helper.formatDayMonth(
                                        list[highestEntry.x.toInt()].x.toLong()
                                    ) == todayDate
                                    if (sixteenCheck) {
                                        val today = extreme.resources.getString(R.string.today)
                                        val upperCaseToday = today.uppercase(Locale.getDefault())
                                        canvas.drawText(
                                            "$upperCaseToday ",
                                            (chart.width - five),
                                            two * 1.5f,
                                            paint
                                        )
                                    } else {
                                        val upperCaseDate = dateTime.uppercase(Locale.getDefault())
                                        canvas.drawText(
                                            upperCaseDate,
                                            (chart.width - five),
                                            two * 1.5f,
                                            paint
                                        )
                                    }
                                }

                                else -> {
                                    paint.color = extreme.resources.getColor(R.color.whiteF2)
                                    paint.style = Paint.Style.FILL
                                    // The offsets 140, 110 and 120 are raw pixels while six and
                                    // five come from dp; at density 3 the pill spans from textX -
                                    // 140 to textX + 130 and the text is centred at textX + 120 -
                                    // 120 = textX.
                                    val leftX = textX - 140
                                    val rightX = textX + six - 110
                                    val backgroundRect = RectF(
                                        leftX, one - textThree, rightX, one + textThree
                                    )
                                    canvas.drawRoundRect(backgroundRect, eight, eight, paint)

                                    paint.apply {
                                        this.textSize = textThree
                                        textAlign = Paint.Align.CENTER
                                        color = extreme.resources.getColor(R.color.grayA0A4AB)
                                    }
                                    val textLast = textX + five - 120
                                    val textCheck = Helper.formatDayMonth(
                                        list[highestEntry.x.toInt()].x.toLong()
                                    ) == todayDate
                                    if (textCheck) {
                                        val today = extreme.resources.getString(R.string.today)
                                        val upperCaseToday = today.uppercase(Locale.getDefault())
                                        canvas.drawText("$upperCaseToday ", textLast, two * 1.5f, paint)
                                    } else {
                                        val upperCaseDate = dateTime.uppercase(Locale.getDefault())
                                        canvas.drawText(upperCaseDate, textLast, two * 1.5f, paint)
                                    }
                                }
                            }

                            // The P&L shown is that of the touched entry.
                            if (highestEntry.x.toInt() >= 0 && txtCheck) {
                                // Both casts expect UnRealizedPnl, which every entry built by
                                // filterEntries carries; a null lookup throws and ends in the
                                // catch below.
                                val pnl = list.getOrNull(highestEntry.x.toInt())
                                val priceBind = pnl?.data as UnRealizedPnl
                                val unRealisedGain = priceBind.unrealizedPrice

                                val unrealisedGainPercentage = list.getOrNull(highestEntry.x.toInt())?.data as UnRealizedPnl
                                val unrealisedGainPer =
                                    unrealisedGainPercentage.unrealisedGainPercentage
                                binding.positionGraphLayout.tvUnrealizedPnl.text = formatPnlText(unRealisedGain, unrealisedGainPer)
                            }

                            // The colour compares the touched value with the first point's value:
                            // higher is green, lower is red, equal is grey. This differs from
                            // updatePnlDisplay, which colours by the sign of the unrealised
                            // amount.
                            if (list[highestEntry.x.toInt()].y > list[lowestEntry.x.toInt()].y) {
                                binding.positionGraphLayout.tvUnrealizedPnl.setTextColor(context.resources.getColor(R.color.green1FC))
                            } else if (list[highestEntry.x.toInt()].y < list[lowestEntry.x.toInt()].y) {
                                binding.positionGraphLayout.tvUnrealizedPnl.setTextColor(context.resources.getColor(R.color.redFF5))
                            } else {
                                binding.positionGraphLayout.tvUnrealizedPnl.setTextColor(context.resources.getColor(R.color.grayA0A4AB))
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure, such as an index past the end of entries, is logged and the
                // remaining extras for this frame are skipped.
                ErrorLogger.log(e)
            }
        }
    }
}
