/*
 * Draws a stock's price history as an MPAndroidChart line chart split into pre-market, regular and
 * post-market sessions, and keeps the price ticker and change labels in step with it.
 * loadGraphData clears all state and turns each session's history into time-sorted SafeChartEntry
 * lists, gathered in safeChartEntries. It also builds chart entries whose x continues from the
 * previous session's last point, marks the max and min, then calls setupChart. setupChart builds a
 * buy and a price LineDataSet per non-empty session, colours the sets graphType picks, and
 * installs ImageLineChartRenderer and a touch listener. Dragging shows the buy sets and the
 * renderer's highlight label; lifting calls resetGraph, which rebuilds the resting chart.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.os.Handler
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.PellaTor.R
import com.PellaTor.databinding.ActivityGlobalStockHomeBinding
import com.pellator.Pluang.ui.home.DifferenceModel
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.GraphMaxMinIndicatorText
import com.pellator.Pluang.utils.helpers.Helper
import com.pellator.Pluang.utils.helpers.LanguageHelper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.stock.SafeChartEntry
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockPriceHistory
import com.pellator.domain.utils.GSSGraphDataSet
import com.pellator.domain.utils.GSSGraphType
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.robinhood.ticker.TickerView

import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.sql.Timestamp

/**
 * Mutable state shared by all methods. graphType, openPrice, previousClose and dayPointCount are
 * read while loadGraphData runs, so they affect a load only if they are set before it. ctx
 * supplies colours, strings and drawables, and binding supplies the chart, ticker and labels that
 * the drawing steps write into.
 */
class GlobalStockGraphHelper(
    private val ctx: Context,
    private val binding: ActivityGlobalStockHomeBinding
) {
    companion object {
        const val initialIndex = 0
    }

    var timestamp: Timestamp? = null
    /**
     * Holds the regular-session list passed to the latest loadGraphData call.
     */
    var priceHistory: List<GlobalStockPriceHistory>? = null
    private var isDirty = false
    /**
     * Baseline for the resting change and the ticker. 0.0 means unset: setupChart then replaces it
     * with the last loaded price, and updateTickerView shows that price instead.
     */
    var previousClose = 0.0
    /**
     * On ONE_DAY charts this is the first price for the resting change display, the level of the
     * dashed reference line, and the baseline of the highlighted change in drawExtras.
     */
    var openPrice = 0.0
    /**
     * Number of x slots a full ONE_DAY chart spans. It caps the x axis and sets the quarter
     * boundaries for max/min label placement. Compared with totalEntryCount, it also decides
     * whether up and down end dots are drawn.
     */
    var dayPointCount: Float = 0.0f
    /**
     * Passed as the reference to DifferenceModel.getDifferenceWithReference on ONE_DAY charts.
     */
    private var referencePrice = 0.0
    /**
     * Chart x given to the first entry of the session being built. loadGraphData sets it before
     * each session so that consecutive sessions meet at a shared x.
     */
    private var xStartingPoint: Int = 0
    /**
     * Count of raw history items across all three sessions, including items later dropped for
     * lacking a date.
     */
    private var totalEntryCount: Int = 0
    /**
     * True from the first drag move until resetGraph. It switches text to the touch views and
     * changes REGULAR_AND_POST colouring. It also makes refreshDifference return early and stops
     * loadGraphData from rebuilding the chart mid-drag.
     */
    private var isTouchActive = false

    /**
     * Session of the touched point. They are set only on ONE_DAY charts in onChartTouch and
     * cleared in resetGraph, and they drive extended-hours colouring and the session label written
     * by n().
     */
    private var isPreMarket = false
    private var isPostMarket = false

    /**
     * One buy/price pair per session, kept so that colouring, end dots and safeIndexFor can find a
     * session's sets by reference.
     */
    private var regularBuyDataSet: LineDataSet? = null
    private var regularPriceDataSet: LineDataSet? = null

    /**
     * Rebuilt by setupChart. The price list is on the chart at rest and the buy list while it is
     * touched; applyColorsToDataSets empties both and refills them with the sets graphType
     * selects.
     */
    private var buyLineDataSets: ArrayList<ILineDataSet>? = null
    private var priceLineDataSets: ArrayList<ILineDataSet>? = null

    private var preMarketBuyDataSet: LineDataSet? = null
    private var preMarketPriceDataSet: LineDataSet? = null

    private var postMarketBuyDataSet: LineDataSet? = null
    private var postMarketPriceDataSet: LineDataSet? = null

    /**
     * The LineData currently assigned to the chart, replaced whenever the shown list switches
     * between buy and price sets.
     */
    private var lineData: LineData? = null

    /**
     * Today's date in Helper.formatDateYear form, recomputed on each setupChart so that drawExtras
     * can label today's points with the today string.
     */
    private var todayDateKey: String? = null
    /**
     * Decoded in setupChart only while still null, so later setups reuse it.
     */
    private var redArrowBitmap: Bitmap? = null

    /**
     * For each session, the SafeChartEntry list keeps timestamp, price, date and session tag,
     * while the Entry list holds the plotted points. processPriceHistory assigns both, and
     * clearData empties them.
     */
    private var preMarketChartEntries = ArrayList<Entry>()
    private var preMarketSafeEntries = ArrayList<SafeChartEntry>()

    private var regularChartEntries = ArrayList<Entry>()
    private var regularSafeEntries = ArrayList<SafeChartEntry>()

    private var postMarketChartEntries = ArrayList<Entry>()
    private var postMarketSafeEntries = ArrayList<SafeChartEntry>()
    /**
     * Safe entries of all sessions in load order: pre-market, regular, post-market. Chart x values
     * map into it through safeIndexFor.
     */
    private val safeChartEntries = ArrayList<SafeChartEntry>()

    /**
     * Price points of every loaded session, re-sorted by price descending after each session so
     * that updateMinMax can read both extremes from the ends.
     */
    private val yValueEntries = ArrayList<Entry>()

    /**
     * -1 until a price is loaded. Exact comparison with entry y values works because both come
     * from the same toFloat of SafeChartEntry.y.
     */
    private var maxPrice: Float = -1.0f
    private var minPrice: Float = -1.0f

    /**
     * Time frame key. "ONE_DAY" and "ONE_WEEK" switch axis, baseline and label behaviour; any
     * other value takes the general path.
     */
    private var timeFrame: String = ""
    /**
     * Decimal places used for the ticker and the change amount.
     */
    private var decimalPlaces: Int = 2
    /**
     * Chooses which sessions are shown and how they are coloured; it is read during loadGraphData,
     * setupChart and touch handling.
     */
    var graphType: GSSGraphType = GSSGraphType.REGULAR
    
    /**
     * Apply line color based on graph type and touch state
     */
    private fun applyLineColor(
        set: LineDataSet, 
        isBuyLine: Boolean, 
        colorUp: Int, 
        colorDown: Int
    ) {
        // The branches below choose one colour per set. applyColorsToDataSets passes isBuyLine
        // true for the extended-hours session's sets and false for the regular session's sets.
        // With the green pair, PRE_MARKET at rest gives the regular sets green1FC and the
        // pre-market sets green4D1F, and touching a pre-market point on ONE_DAY swaps them.
        set.resetColors()

        when (graphType) {
            // REGULAR and PRE_AND_REGULAR ignore the touch state and session flags, so they always
            // take colorUp.
            GSSGraphType.REGULAR -> {
                set.setColor(ContextCompat.getColor(ctx, colorUp))
            }

            GSSGraphType.PRE_MARKET -> {
                if (!isBuyLine) {
                    if (isPreMarket) {
                        set.setColor(ContextCompat.getColor(ctx, colorDown))
                    } else {
                        set.setColor(ContextCompat.getColor(ctx, colorUp))
                    }
                } else {
                    if (isPreMarket) {
                        set.setColor(ContextCompat.getColor(ctx, colorUp))
                    } else {
                        set.setColor(ContextCompat.getColor(ctx, colorDown))
                    }
                }
            }

            GSSGraphType.PRE_AND_REGULAR -> {
                set.setColor(ContextCompat.getColor(ctx, colorUp))
            }

            // At rest the regular sets take colorDown and the post-market sets colorUp. While
            // touching, the session under the finger takes colorUp and the other takes colorDown.
            GSSGraphType.REGULAR_AND_POST -> {
                if (!isBuyLine) {
                    if (isTouchActive) {
                        if (isPostMarket) {
                            set.setColor(ContextCompat.getColor(ctx, colorDown))
                        } else {
                            set.setColor(ContextCompat.getColor(ctx, colorUp))
                        }
                    } else {
                        set.setColor(ContextCompat.getColor(ctx, colorDown))
                    }
                } else {
                    if (isTouchActive) {
                        if (isPostMarket) {
                            set.setColor(ContextCompat.getColor(ctx, colorUp))
                        } else {
                            set.setColor(ContextCompat.getColor(ctx, colorDown))
                        }
                    } else {
                        set.setColor(ContextCompat.getColor(ctx, colorUp))
                    }
                }
            }
        }

        // These override the width and fill set by styleLineDataSet, so coloured sets draw 1.5
        // wide.
        set.setDrawFilled(false)
        set.setLineWidth(1.5f)
    }
    
    /**
     * Update max/min indicators on the appropriate chart entries
     */
    private fun updateMaxMinIndicators() {
        // Puts a price label icon on the first entry equal to maxPrice and on the first equal to
        // minPrice. maxPrice and minPrice span every loaded session, so a label appears only when
        // the extreme lies in one of the lists searched here.
        var mainEntries: ArrayList<Entry> = arrayListOf()
        var extraEntries = ArrayList<Entry>()
        var usdValueFormat =
            ctx.getString(R.string.usd_balance_format)

        // Main is searched first; extra is searched only if a label is still missing. PRE_MARKET
        // searches pre-market then regular, REGULAR_AND_POST searches regular then post-market,
        // and the other two types search a single list.
        when (graphType) {
            GSSGraphType.REGULAR -> {
                mainEntries = regularChartEntries
            }

            GSSGraphType.PRE_MARKET -> {
                mainEntries = preMarketChartEntries
                extraEntries = regularChartEntries
            }

            GSSGraphType.PRE_AND_REGULAR -> {
                mainEntries = preMarketChartEntries
            }

            GSSGraphType.REGULAR_AND_POST -> {
                mainEntries = regularChartEntries
                extraEntries = postMarketChartEntries
            }
        }

        var maxApplied = false
        var minApplied = false

        // ONE_DAY places labels against the full day's width rather than the loaded count. With
        // entryCount 80, indices 0 to 20 get left, 21 to 60 get center and 61 onward get right.
        // The index is the position in the list, not the chart x.
        val entryCount =
            if (timeFrame == "ONE_DAY") dayPointCount.toInt() else mainEntries.size

        if (mainEntries.isNotEmpty()) {
            mainEntries.forEachIndexed { index, entry ->
                val value = entry.y
                val position = when {
                    index <= entryCount / 4 -> "left"
                    index > (entryCount / 4) * 3 -> "right"
                    else -> "center"
                }

                // Apply max indicator
                if (value == maxPrice && !maxApplied) {
                    // The float goes through its string form, so 12.3f becomes BigDecimal 12.3
                    // rather than the long binary expansion a double would give, before being
                    // formatted into the USD template.
                    val maxformat = String.format(
                        usdValueFormat,
                        NumberFormatHelper.formatBigDecimal(BigDecimal(maxPrice.toString()))
                    )
                    // The icon is stored on the Entry itself, so only a set that draws icons shows
                    // it.
                    entry.icon =
                        GraphMaxMinIndicatorText(maxformat, position, true)
                    maxApplied = true
                }
                // Apply min indicator
                if (value == minPrice && !minApplied) {
                    val minformat = String.format(
                        usdValueFormat,
                        NumberFormatHelper.formatBigDecimal(BigDecimal(minPrice.toString()))
                    )
                    // If max and min are equal, as in a flat series, the same entry matches both
                    // and this min label replaces the max label.
                    entry.icon =
                        GraphMaxMinIndicatorText(minformat, position, false)
                    minApplied = true
                }
            }
        }


        // Positions for the extra session restart from index 0 of its own list.
        val entryCount1 =
            if (timeFrame == "ONE_DAY") dayPointCount.toInt() else extraEntries.size


        // Skipped once both labels are placed, so an extreme repeated in the extra session is not
        // labelled twice.
        if (extraEntries.isNotEmpty() && (!minApplied || !maxApplied)) {
            extraEntries.forEachIndexed { index, entry ->
                val value = entry.y
                val position = when {
                    index <= entryCount1 / 4 -> "left"
                    index > (entryCount1 / 4) * 3 -> "right"
                    else -> "center"
                }

                // Apply max indicator
                if (value == maxPrice && !maxApplied) {
                    val maxformat = String.format(
                        usdValueFormat,
                        NumberFormatHelper.formatBigDecimal(BigDecimal(maxPrice.toString()))
                    )
                    entry.icon =
                        GraphMaxMinIndicatorText(maxformat, position, true)
                    maxApplied = true
                }
                // Apply min indicator
                if (value == minPrice && !minApplied) {
                    val minformat = String.format(
                        usdValueFormat,
                        NumberFormatHelper.formatBigDecimal(BigDecimal(minPrice.toString()))
                    )
                    entry.icon =
                        GraphMaxMinIndicatorText(minformat, position, false)
                    minApplied = true
                }
            }
        }

    }

    /**
     * Create both buy and price LineDataSets from entries with consistent styling
     */
    private fun createLineDataSets(
        entries: ArrayList<Entry>,
        graphType: GSSGraphDataSet,
    ) {
        // Both sets are built from the same entries list. The buy set is styled to hide icons and
        // allow highlighting, and the price set to draw icons.
        val buyLineDataSet = LineDataSet(entries, "buy price")
        val priceLineDataSet = LineDataSet(entries, "price")


        styleLineDataSet(buyLineDataSet, true)
        // setupChart creates both lists before calling here, and it calls here in the order
        // pre-market, regular, post-market.
        buyLineDataSets?.add(buyLineDataSet)

        styleLineDataSet(priceLineDataSet, false)
        priceLineDataSets?.add(priceLineDataSet)


        // The graphType parameter is the session tag and shadows the graphType field.
        when (graphType) {
            GSSGraphDataSet.PRE_MARKET -> {
                preMarketBuyDataSet = buyLineDataSet
                preMarketPriceDataSet = priceLineDataSet
            }

            GSSGraphDataSet.MARKET -> {
                regularBuyDataSet = buyLineDataSet
                regularPriceDataSet = priceLineDataSet
            }

            GSSGraphDataSet.POST_MARKET -> {
                postMarketBuyDataSet = buyLineDataSet
                postMarketPriceDataSet = priceLineDataSet
            }
        }
    }

    /**
     * Style a LineDataSet with consistent settings
     */
    private fun styleLineDataSet(lineDataSet: LineDataSet, isBuyLine: Boolean) {
        // Shared styling: smooth horizontal bezier lines, no circles, no fill, and only a vertical
        // highlight line.
        with(lineDataSet) {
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
            highLightColor = ContextCompat.getColor(ctx, R.color.secondaryTextColor)
            setDrawVerticalHighlightIndicator(true)
            setDrawHorizontalHighlightIndicator(false)

            // Buy sets are the ones on the chart while touching, so only they allow highlighting,
            // with a 5/6 dashed highlight line. Price sets are shown at rest and draw the max/min
            // and end-dot icons instead.
            if (isBuyLine) {
                setDrawIcons(false)
                setDrawValues(false)
                isHighlightEnabled = true
                setHighlightLineWidth(1.5f)
                enableDashedHighlightLine(5f, 6f, 0f)
            } else {
                setDrawIcons(true)
                setDrawValues(false)
                isHighlightEnabled = false
                setHighlightLineWidth(1.0f)
                enableDashedHighlightLine(10f, 5f, 0f)
            }
        }
    }

    /**
     * Update difference display using the appropriate view based on touch state
     */
    @SuppressLint("SetTextI18n")
    private fun updateDifferenceDisplay(
        difference: DifferenceModel,
        buyLinesDataSet: ArrayList<ILineDataSet>,
        priceLinesDataSet: ArrayList<ILineDataSet>
    ) {
        // Formats the change and colours valueChangeTv by the sign. It recolours the session sets
        // through applyColorsToDataSets, which also empties and refills both lists, and on ONE_DAY
        // it sets the end dot.
        val valueDifferenceFormatted = formatDifference(difference.amount, difference.percentage)

        getValueChangeView().text = valueDifferenceFormatted


        when {
            // A positive change uses the green pair, a negative change the red pair, and zero the
            // grey pair with black text.
            difference.amount > 0 -> {

                binding.assetGraphLayout.valueChangeTv.setTextColor(
                    ContextCompat.getColor(ctx, R.color.green1FC)
                )

                applyColorsToDataSets(
                    buyLinesDataSet,
                    priceLinesDataSet,
                    R.color.green1FC,
                    R.color.green4D1F
                )

                // Up and down dots appear only while the day is unfinished. With dayPointCount
                // 390, 200 entries get a dot and 390 entries do not; the equal case below draws
                // the grey dot regardless of count.
                if (timeFrame == "ONE_DAY") {
                    if (totalEntryCount < dayPointCount) {
                        updateEndDots("greater")
                    }
                }
            }

            difference.amount < 0 -> {

                binding.assetGraphLayout.valueChangeTv.setTextColor(
                    ContextCompat.getColor(ctx, R.color.redFF5)
                )

                applyColorsToDataSets(
                    buyLinesDataSet,
                    priceLinesDataSet,
                    R.color.redFF5,
                    R.color.red4DFF
                )

                if (timeFrame == "ONE_DAY") {
                    if (totalEntryCount < dayPointCount) {
                        updateEndDots("less")
                    }
                }
            }

            else -> {
                // Zero change, including a change that rounds to zero in the model, is shown in
                // the black00 colour.
                binding.assetGraphLayout.valueChangeTv.setTextColor(ContextCompat.getColor(ctx, R.color.black00))

                // Equal case
                applyColorsToDataSets(
                    buyLinesDataSet,
                    priceLinesDataSet,
                    R.color.grayD5,
                    R.color.gray4D5
                )

                if (timeFrame == "ONE_DAY") {
                    updateEndDots("equal")
                }
            }
        }
    }

    /**
     * Get the appropriate TextView for difference display based on touch state
     */
    private fun getValueChangeView(): AppCompatTextView {
        // The touch views are used only while touching a PRE_MARKET or REGULAR_AND_POST chart, the
        // same two types for which onChartTouch shows the touch panel.
        return if (isTouchActive &&
            (graphType == GSSGraphType.PRE_MARKET || graphType == GSSGraphType.REGULAR_AND_POST)
        ) {
            binding.assetGraphLayout.tvValueChangeTouch
        } else {
            binding.assetGraphLayout.valueChangeTv
        }
    }

    /**
     * Format difference value with consistent styling
     */
    fun formatDifference(difference: Double, percentage: Double): String {
        // Rounds the amount half-up to cents before formatting to decimalPlaces: -1.234 becomes
        // -1.23 via Math.round(-123.4) = -123. A small negative such as -0.004 rounds to 0.0 and
        // therefore gets a plus sign.
        val rounded = Math.round(difference * 100) / 100.0
        val formattedAmount =
            NumberFormatHelper.formatAmountForLocale(
                NumberFormatHelper.formatWithPrecision(rounded, decimalPlaces)
            )

        // The minus sign is moved in front of the dollar sign, so a formatted "-1.23" reads
        // "-$1.23". Any other amount, zero included, gets "+$". The percentage keeps its own sign
        // and is formatted separately to two places.
        val valueDifferenceFormatted = when {
            formattedAmount.startsWith("-") -> {
                val amount = formattedAmount.substring(1)
                val percentageFormatted = String.format("%.2f", percentage)
                "-$${amount} (${NumberFormatHelper.formatAmountForLocale(percentageFormatted)}%)"
            }

            else -> {
                val percentageFormatted = String.format("%.2f", percentage)
                "+$${formattedAmount} (${NumberFormatHelper.formatAmountForLocale(percentageFormatted)}%)"
            }
        }

        return valueDifferenceFormatted
    }


    // Helper function to build chart entries
    private fun buildChartEntries(safeEntries: ArrayList<SafeChartEntry>): ArrayList<Entry> {
        // Chart x is xStartingPoint plus the position in safeEntries. Entries with a null price
        // are skipped but still use up an x: with start 9 and three entries whose middle price is
        // null, the points sit at x 9 and 11.
        val startIndex = xStartingPoint
        return ArrayList<Entry>().apply {
            safeEntries.forEachIndexed { i, entry ->
                // keep null-safety
                if (entry != null && entry.y != null) {
                    add(Entry((startIndex + i).toFloat(), entry.y!!.toFloat()))
                }
            }
        }
    }

    // Each later session's first x repeats the previous session's last x, so its chart x sits
    // one slot behind its index in safeChartEntries for every preceding session.
    private fun safeIndexFor(series: ILineDataSet, x: Float): Int {
        // Example: with 10 pre-market entries the regular set starts at x 9, so regular x 9 maps
        // to index 10, its first item in safeChartEntries. Sets that match neither comparison,
        // which are the pre-market ones, use x unchanged.
        val preShift = if (preMarketSafeEntries.isNotEmpty()) 1 else 0
        val shift = when {
            series === regularBuyDataSet || series === regularPriceDataSet -> preShift
            series === postMarketBuyDataSet || series === postMarketPriceDataSet -> preShift + 1
            else -> 0
        }
        return x.toInt() + shift
    }

    /**
     * Handles each ACTION_MOVE from the listener setupChart installs. That listener passes its
     * firstPrice as previousClosePrice, which becomes the baseline for the touched point's change.
     * The method puts the buy sets on the chart, highlights the point under the finger and updates
     * the change display.
     */
    fun onChartTouch(
        event: MotionEvent,
        previousClosePrice: Double,
        buyDataSets: ArrayList<ILineDataSet>,
        priceDataSets: ArrayList<ILineDataSet>
    ) {
        val chart = binding.assetGraphLayout.assetGraph

        // On ONE_DAY charts of the two split types, the resting labels are hidden and the touch
        // panel is shown; resetGraph reverses this.
        if (timeFrame == "ONE_DAY" && (graphType == GSSGraphType.PRE_MARKET || graphType == GSSGraphType.REGULAR_AND_POST)) {
            binding.assetGraphLayout.apply {
                setInvisible(valueChangeTv)
                setInvisible(rangeChangeTv)
                setInvisible(tvExtraHoursInfo)
                setInvisible(clExtraPriceDiff)
                showView(clPriceDiffTouch)
            }
        }

        if (lineData != null) {
            lineData = null
        }

        // Create new data
        lineData = LineData(buyDataSets)
        // Buy sets are the only ones with highlighting enabled, so the renderer's highlight label
        // needs this data on the chart.
        chart.data = lineData

        // Highlight the nearest value
        val nearest = chart.highlighter.getHighlight(
            event.x,
            0f
        )
        // The false argument keeps the chart's value-selected listener from being called.
        chart.highlightValue(nearest, false)
        // Stops a scrolling parent from taking over the drag while the finger moves along the
        // chart.
        chart.parent.requestDisallowInterceptTouchEvent(true) // Przechwyt ruch

        // Set before the difference update, so getValueChangeView picks the touch view and
        // applyLineColor uses its touch rules.
        isTouchActive = true
        val safeEntries = safeChartEntries
        val touched = chart.getHighlightByTouchPoint(event.x, event.y)
        // Read from the buy data just set, so touched.dataSetIndex refers to a buy set, which
        // safeIndexFor then recognises by reference.
        val entry = touched?.let { chart.data.getEntryForHighlight(it) }
        if (entry != null) {
            // Haptic feedback at the last entry of the first session
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // CONTEXT_CLICK exists only from API 23, hence the version check. The vibration
                // fires when the touched chart x equals the last index of the first session's
                // list.
                when (graphType) {
                    GSSGraphType.REGULAR -> {
                        // No haptic feedback for regular graph type
                    }

                    GSSGraphType.PRE_AND_REGULAR -> {
                        // No haptic feedback for post market graph type
                    }

                    GSSGraphType.PRE_MARKET -> {
                        if (preMarketSafeEntries.isNotEmpty() && regularSafeEntries.isNotEmpty())
                            if (entry.x.toInt() == preMarketSafeEntries.lastIndex) {
                                chart.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                            }
                    }

                    GSSGraphType.REGULAR_AND_POST -> {
                        if (regularSafeEntries.isNotEmpty() && postMarketSafeEntries.isNotEmpty() && entry.x
                                .toInt() == regularSafeEntries.lastIndex
                        ) {
                            chart.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                        }
                    }
                }
            }

            // The session flags change only on ONE_DAY charts; otherwise they stay false as
            // resetGraph left them. The chart x, shifted past the x shared at each session join,
            // indexes safeChartEntries.
            val safeIndex = safeIndexFor(chart.data.getDataSetByIndex(touched.dataSetIndex), entry.x)
            if (timeFrame == "ONE_DAY") {
                isPreMarket = safeEntries[safeIndex]
                    .dataSet == GSSGraphDataSet.PRE_MARKET
                isPostMarket = safeEntries[safeIndex]
                    .dataSet == GSSGraphDataSet.POST_MARKET
            }
            // Change of the touched price from the caller's baseline; a null price counts as 0.0.
            val differenceModel = DifferenceModel.getDifference(
                previousClosePrice,
                safeEntries[safeIndex].y?.toBigDecimal()?.toDouble() ?: 0.0
            )

            updateDifferenceDisplay(
                difference = differenceModel,
                buyLinesDataSet = buyDataSets,
                priceLinesDataSet = priceDataSets
            )


        }
    }


    /**
     * Runs on ACTION_UP or ACTION_CANCEL. It restores the resting labels, puts the price sets
     * back, clears the touch flags and then rebuilds the chart through setupChart. The flags are
     * cleared before setupChart so that its colouring and change display follow the resting rules.
     */
    fun resetGraph() {

        // Reset view visibility
        if (timeFrame == "ONE_DAY") {
            when (graphType) {
                GSSGraphType.REGULAR_AND_POST,
                GSSGraphType.PRE_MARKET -> {
                    binding.assetGraphLayout.apply {
                        showView(valueChangeTv)
                        showView(rangeChangeTv)
                        showView(tvExtraHoursInfo)
                        showView(clExtraPriceDiff)
                        hideView(clPriceDiffTouch)
                    }
                }

                else -> {}
            }
        }


        val chart = binding.assetGraphLayout.assetGraph

        // Create new data
        lineData = LineData(priceLineDataSets)
        chart.data = lineData

        isTouchActive = false
        isPreMarket = false
        isPostMarket = false

        // Restores the resting ticker value, which drawExtras replaced with the highlighted price
        // during the drag.
        updateTickerView()

        setupChart(
            regularChartEntries,
            preMarketChartEntries,
            postMarketChartEntries,
            binding.assetGraphLayout.assetGraph
        )
    }


    /**
     * Set up the chart with the regular, pre-market and post-market entries
     */
    private fun setupChart(
        regularEntries: ArrayList<Entry>?,
        preMarketEntries: ArrayList<Entry>?,
        postMarketEntries: ArrayList<Entry>?,
        chart: LineChart
    ) {
        // Configures the chart, builds the session sets, shows the resting change and installs the
        // touch listener. It runs from loadGraphData and from every resetGraph, so the listener
        // and its Handler are replaced on each release.
        todayDateKey = Helper.formatDateYear(System.currentTimeMillis())

        with(chart) {
            // Clear previous data
            clear()

            description.isEnabled = false

            isDrawingCacheEnabled = true
            // Chart behavior
            setDrawGridBackground(false)
            setTouchEnabled(true)
            isDragEnabled = true
            setScaleEnabled(false)

            setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
            isHorizontalScrollBarEnabled = true

            setDoubleTapToZoomEnabled(false)
            isScaleXEnabled = false
            isScaleYEnabled = false
            setPinchZoom(false)
            setExtraOffsets(0f, 0f, 0f, 0f)


            setHighlightPerDragEnabled(true)

            // Set no data text
            setNoDataText(ctx.getString(R.string.no_data_for_selected))
            setHighlightPerTapEnabled(true)

            // MPAndroidChart draws values and icons only below a visible-count limit, so this high
            // cap keeps the max/min and end-dot icons on dense charts.
            setMaxVisibleValueCount(100000)
        }

        // Initialize dataset collections
        buyLineDataSets = ArrayList()
        // Fresh lists on each call, so sets from an earlier setup are not carried over.
        priceLineDataSets = ArrayList()

        val safeEntries = safeChartEntries

        // Handle empty data case
        if (regularEntries.isNullOrEmpty() && preMarketEntries.isNullOrEmpty() && postMarketEntries.isNullOrEmpty()) {
            // Taken only when no session has a plotted point. safeChartEntries can still hold
            // items here, for example when every loaded price was null.
            setupEmptyChart(chart, safeEntries)
            return
        }

        // Configure axes
        chart.xAxis.apply {
            removeAllLimitLines()
            isEnabled = false
        }

        chart.axisLeft.apply {
            setDrawGridLines(false)
            removeAllLimitLines()
            axisLineColor = ContextCompat.getColor(ctx, R.color.white)
            textColor = Color.parseColor("#981d20")

            // ONE_DAY fixes the x range to the full day, so a partial day fills only the left
            // part, and adds a dashed line at openPrice. Other time frames let the axis fit the
            // data.
            if (timeFrame == "ONE_DAY") {
                chart.xAxis.axisMaximum = dayPointCount

                // Add reference line
                val referenceLine = LimitLine(openPrice.toFloat()).apply {
                    enableDashedLine(10f, 10f, 0f)
                    lineWidth = 1f
                    lineColor = ContextCompat.getColor(ctx, R.color.gray9BA)
                }

                addLimitLine(referenceLine)

            } else {
                chart.xAxis.resetAxisMaximum()
            }
        }

        // Disable right axis
        chart.axisRight.apply {
            isEnabled = false
            setDrawGridLines(false)
        }

        // Disable legend
        chart.legend.isEnabled = false

        // Create line datasets
        if (!preMarketEntries.isNullOrEmpty()) {
            // Sets are created in the order pre-market, regular, post-market, the same order their
            // entries were laid out along x.
            createLineDataSets(
                preMarketEntries,
                GSSGraphDataSet.PRE_MARKET,
            )
        }

        if (!regularEntries.isNullOrEmpty()) {
            createLineDataSets(
                regularEntries,
                GSSGraphDataSet.MARKET,
            )
        }

        if (!postMarketEntries.isNullOrEmpty()) {
            createLineDataSets(
                postMarketEntries,
                GSSGraphDataSet.POST_MARKET
            )
        }


        // Load red arrow bitmap
        if (redArrowBitmap == null) {
            // A decoding failure is logged and leaves the bitmap null, so the next setupChart
            // tries again.
            try {
                redArrowBitmap =
                    BitmapFactory.decodeResource(
                        ctx.resources,
                        R.drawable.ic_red_arrow_14_12
                    )
            } catch (e: Exception) {
                ErrorLogger.getInstance().logException(e)
            }
        }


        // A new renderer is installed on every call; it draws the lines and, in drawExtras, the
        // highlight label.
        chart.renderer =
            ImageLineChartRenderer(
                chart,
                chart.animator,
                chart.viewPortHandler
            )

        // Set data to chart
        lineData = LineData(priceLineDataSets)
        // The resting state shows the price sets, which draw icons but do not highlight.
        chart.data = lineData

        updateTickerView()

        // Fall back to the last entry as previous close
        if (previousClose == 0.0 && safeEntries.isNotEmpty()) {
            // updateTickerView above has already fallen back to the same last price for display.
            // This assignment stores that price, for example 101.5, in previousClose, and it stays
            // there for later calls until reassigned.
            previousClose =
                safeEntries[safeEntries.size - 1].y?.toBigDecimal()
                    ?.toDouble() ?: 0.0
        }


        // Set up the difference display and the touch listener
        if (safeEntries.isNotEmpty()) {
            // ONE_DAY measures from openPrice; other time frames measure from the first loaded
            // price, with a null price taken as 0.0.
            val firstPrice = if (timeFrame == "ONE_DAY") {
                openPrice
            } else {
                safeEntries[0].y?.toBigDecimal()?.toDouble() ?: 0.0
            }

            val storedPreviousClose = previousClose

            // Non-null here because both lists were created at the start of this call.
            val buyDataSets = buyLineDataSets!!
            val priceDataSets = priceLineDataSets!!

            val chartView = binding.assetGraphLayout.assetGraph

            // Only ONE_DAY passes referencePrice, through getDifferenceWithReference.
            val differenceModel =
                if (timeFrame == "ONE_DAY") {
                    DifferenceModel.getDifferenceWithReference(firstPrice, storedPreviousClose, referencePrice, true)
                } else {
                    DifferenceModel.getDifference(firstPrice, storedPreviousClose)
                }

            updateDifferenceDisplay(
                differenceModel,
                buyDataSets,
                priceDataSets
            )

            // A no-argument Handler posts to the looper of the thread that runs setupChart.
            val handler = Handler()
            // If the finger stays down past the long-press timeout, the buy sets go on the chart
            // even before any move.
            val longPressRunnable = Runnable {
                chartView.parent.requestDisallowInterceptTouchEvent(true)
                lineData = LineData(buyDataSets)
                chartView.data = lineData
            }

            // Returning true consumes every event, so the chart's own touch handling does not run.
            // Highlighting then comes only from onChartTouch and the renderer.
            chartView.setOnTouchListener { _, event ->
                when (event.action) {
                    // ACTION_DOWN only schedules the long-press swap; highlighting starts with the
                    // first move.
                    MotionEvent.ACTION_DOWN -> handler.postDelayed(
                        longPressRunnable,
                        ViewConfiguration.getLongPressTimeout().toLong()
                    )

                    // Every move re-runs onChartTouch, which resets the chart data and the
                    // highlight for the new position.
                    MotionEvent.ACTION_MOVE -> onChartTouch(
                        event,
                        firstPrice,
                        buyDataSets,
                        priceDataSets
                    )

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // Removing the pending swap keeps it from putting the buy sets back on the
                        // chart after resetGraph.
                        handler.removeCallbacks(longPressRunnable)
                        resetGraph()
                    }
                }
                true
            }
        }
    }


    /**
     * Setup empty chart for no data scenarios
     */
    private fun setupEmptyChart(
        chart: LineChart,
        safeEntries: ArrayList<SafeChartEntry>
    ) {
        // Clears the chart, blocks touches and shows a zero change in green, with a decimal point
        // when English is used and a decimal comma otherwise.
        chart.clear()
        chart.setTouchEnabled(false)
        // Consume touches while the chart has no data
        chart.setOnTouchListener { _, _ -> true }
        val usdFormat = if (LanguageHelper.useEnglish) "$0 (0.00%)" else
            "$0 (0,00%)"

        binding.assetGraphLayout.valueChangeTv.text = usdFormat

        binding.assetGraphLayout.valueChangeTv.setTextColor(
            ContextCompat.getColor(
                ctx,
                R.color.green1FC
            )
        )

        // The ticker shows previousClose when it is set and otherwise the first loaded price. With
        // no loaded items it keeps its old text.
        if (safeEntries.size > 0) {
            val price: TickerView = binding.assetGraphLayout.priceView

            val isPreviousClose = previousClose == 0.0

            if (!isPreviousClose) {
                price.text =
                    NumberFormatHelper.formatAmountForLocale(NumberFormatHelper.formatWithPrecision(previousClose, decimalPlaces))
            } else {
                price.text = NumberFormatHelper.formatAmountForLocale(
                    NumberFormatHelper.formatWithPrecision(safeEntries[0].y?.toDouble() ?: 0.0, decimalPlaces)
                )
            }
        }
    }

    /**
     * An inner class, so it can read the helper's entries, flags and views. It draws the lines
     * through an off-screen bitmap and adds the highlight label in drawExtras.
     */
    inner class ImageLineChartRenderer(
        val lineChart: LineChart,
        animator: ChartAnimator?,
        viewPortHandler: ViewPortHandler?
    ) : LineChartRenderer(lineChart, animator, viewPortHandler) {

        override fun drawData(c: Canvas?) {
            // Recreates the bitmap only when the chart size changes, and draws nothing while the
            // chart has no size yet.
            val chartWidth = mViewPortHandler.chartWidth.toInt()
            val chartHeight = mViewPortHandler.chartHeight.toInt()
            var bitmap = mDrawBitmap?.get()

            if (bitmap == null || bitmap.width != chartWidth || bitmap.height != chartHeight) {
                if (chartWidth <= 0 || chartHeight <= 0) return
                bitmap = Bitmap.createBitmap(
                    chartWidth,
                    chartHeight,
                    mBitmapConfig
                )
                mDrawBitmap = WeakReference(bitmap)
                mBitmapCanvas = Canvas(bitmap)
            }

            // Cleared every frame so that lines from the previous frame do not remain.
            bitmap!!.eraseColor(Color.TRANSPARENT)

            // Draws every visible set in the chart's current LineData, so which sets appear
            // depends on whether the buy or the price list is on the chart.
            for (dataSet in mChart.lineData.dataSets) {
                if (dataSet.isVisible) drawDataSet(c, dataSet)
            }

            c!!.drawBitmap(bitmap, 0f, 0f, null)
        }

        /**
         * After the base extras, this draws a rounded box near the top of the chart for each
         * highlight on a highlight-enabled set, holding the point's time or date. It also writes
         * the point's price and change into the views. Only buy sets enable highlighting, so
         * nothing is drawn here while the price sets are on the chart.
         */
        @SuppressLint("SetTextI18n")
        override fun drawExtras(c: Canvas) {
            super.drawExtras(c)
            val chart = lineChart // This is the LineChart instance

            try {
                // Returns when there are no highlights to draw.
                val highlights = chart.highlighted ?: return

                var series: ILineDataSet
                val lineData: ChartData<*> = mChart.lineData
                this.mAnimator.javaClass
                val pix = FloatArray(2)
                for (highlight in highlights) {
                    // Cast to ILineDataSet because mChart.lineData is read here through the
                    // generic ChartData type.
                    series = lineData.getDataSetByIndex(highlight.dataSetIndex) as ILineDataSet

                    val trans: Transformer = chart.getTransformer(
                        series.axisDependency
                    )
                    if (series.isHighlightEnabled) {
                        // The series' entry nearest x 0, that is, its first point. Outside
                        // ONE_DAY, its chart x is used as the index of the baseline price for the
                        // change.
                        val entry = series.getEntryForXValue(
                            0F,
                            highlight.y
                        )
                        // The highlighted entry itself, looked up by the highlight's x.
                        val entry1 = series.getEntryForXValue(
                            highlight.x,
                            highlight.y
                        )

                        if (isInBoundsX(entry1, series)) {
                            pix[0] = entry1.x
                            pix[1] = entry1.y * 1f
                            trans.pointValuesToPixel(pix)
                            val context = this@GlobalStockGraphHelper.ctx
                            // 14sp in pixels, the first text size given to the paint.
                            val scaledDensity: Float = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_SP,
                                14f,
                                context.resources.displayMetrics
                            )

                            val safe = this@GlobalStockGraphHelper.safeChartEntries

                            // The highlighted entry's chart x, shifted past the x shared at each
                            // session join, indexes safeChartEntries, which holds every session
                            // in load order.
                            val safeIndex = safeIndexFor(series, entry1.x)
                            // The price text is used only to measure textBounds; the label drawn
                            // below shows the time or date.
                            val text: String = safe[safeIndex].y.toString()
                            val time: Long =
                                safe[safeIndex].x?.toLong() ?: 0L
                            // Both a date and a time string are prepared; timeFrame decides below
                            // which one is drawn.
                            val formattedDate: String = Helper.formatDateYear(time)
                            val time1Entry = safe[safeIndex].data
                            val time1 =
                                (time1Entry as? Timestamp)?.let { Helper.formatTimestamp(it) }.orEmpty()
                            // Reuses the renderer's own paint. Colour, style, size and alignment
                            // are set again here before each use.
                            val paintText = this.mRenderPaint
                            paintText.color = Color.BLACK
                            paintText.textSize = scaledDensity
                            paintText.typeface =
                                ResourcesCompat.getFont(context, R.font.founders_grotesk_pro_medium)

                            val textBounds = Rect()
                            paintText.getTextBounds(
                                text,
                                0,
                                text.length,
                                textBounds
                            )
                            paintText.textAlign = Paint.Align.CENTER

                            val x: Float = highlight.drawX
                            val minThumbSize: Float = 35f
                            val oValue: Float =
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, minThumbSize,
                                    context.resources.displayMetrics
                                )

                            // The ticker follows the finger, and resetGraph's updateTickerView
                            // restores the resting value.
                            binding.assetGraphLayout.priceView.text = NumberFormatHelper.formatAmountForLocale(
                                NumberFormatHelper.formatWithPrecision(
                                    safe[safeIndex].y?.toDouble() ?: 0.0,
                                    decimalPlaces
                                )
                            )
                            paintText.color = ContextCompat.getColor(context, R.color.greyF0)

                            // Label geometry in pixels. The box spans 13dp plus or minus the 12sp
                            // text size vertically, and the text baseline sits at 16.5dp (11dp ×
                            // 1.5).
                            val yOffset = 13f
                            var yOffsetPx: Float =
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, yOffset,
                                    context.resources.displayMetrics
                                )
                            val yOffsetPxText: Float =
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 11f,
                                    context.resources.displayMetrics
                                )
                            val labelTextSizePx: Float =
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_SP, 12f,
                                    context.resources.displayMetrics
                                )

                            // rectWidth2 and rectWidth3 are 80dp, rectWidth4 is 40dp, and
                            // rectWidth3err, used as the corner radius, is 16dp, all converted to
                            // pixels.
                            var rectWidth2 = 80f
                            rectWidth2 =
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    rectWidth2,
                                    context.resources.displayMetrics
                                )

                            var rectWidth3 = 80f
                            rectWidth3 =
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    rectWidth3,
                                    context.resources.displayMetrics
                                )

                            var rectWidth4 = 40f
                            rectWidth4 =
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    rectWidth4,
                                    context.resources.displayMetrics
                                )

                            var rectWidth3err = 16f
                            rectWidth3err =
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    rectWidth3err,
                                    context.resources.displayMetrics
                                )

                            // Draw rounded rectangle with background color
                            val rectRadius = rectWidth3err // Corner radius for rounded corners
                            var rect: RectF
                            // Three placements keep the box on screen. At density 2, where 80dp is
                            // 160px, a point left of 160px gets a box from 0 to 230px with its
                            // text centred at 115px.
                            if (highlight.drawX < rectWidth3 && highlight.drawX >= 0f) {
                                // Case 1: Left edge - draw rounded rectangle from the chart start
                                paintText.color = ContextCompat.getColor(context, R.color.whiteF2)
                                paintText.style = Paint.Style.FILL

                                // Create rounded rectangle
                                rect = RectF(
                                    0f,
                                    yOffsetPx - labelTextSizePx,
                                    rectWidth3 + 70,
                                    yOffsetPx + labelTextSizePx
                                )
                                c.drawRoundRect(rect, rectRadius, rectRadius, paintText)

                                // Reset paint for text
                                paintText.textSize = labelTextSizePx
                                paintText.textAlign = Paint.Align.CENTER
                                paintText.color = ContextCompat.getColor(context, R.color.gray9BA)

                                // ONE_DAY and ONE_WEEK show the entry's time. Other frames show
                                // its date, or the today string when the date matches
                                // todayDateKey. The same choice is made in each placement below.
                                if (timeFrame.isNotEmpty() && (timeFrame == "ONE_DAY" || timeFrame == "ONE_WEEK")) {
                                    c.drawText(
                                        time1.uppercase(),
                                        (rectWidth4 + 35),
                                        yOffsetPxText * 1.5f,
                                        paintText
                                    )
                                } else {

                                    val time: Long =
                                        safe[safeIndex].x?.toLong() ?: 0L
                                    val dateKey = Helper.formatDateYear(time)
                                    if (dateKey == todayDateKey) {
                                        val todaysDate =
                                            context.resources.getString(R.string.today)
                                                .uppercase() + " "
                                        c.drawText(
                                            todaysDate.uppercase(),
                                            (rectWidth4 + 35),
                                            yOffsetPxText * 1.5f,
                                            paintText
                                        )
                                    } else {
                                        c.drawText(
                                            formattedDate.uppercase(),
                                            (rectWidth4 + 35),
                                            yOffsetPxText * 1.5f,
                                            paintText
                                        )
                                    }
                                }

                            } else if (highlight.drawX <= chart.width && highlight.drawX > (chart.width - (2 * rectWidth4))) {
                                // Case 2: Right edge - position rectangle to fit within chart bounds
                                paintText.color = ContextCompat.getColor(context, R.color.whiteF2)
                                // The right zone starts 2 × 40dp from the edge. At density 2 on a
                                // 1000px chart, a point past 840px gets a box from 776 to 1000px
                                // with its text centred at 888px.
                                paintText.style = Paint.Style.FILL

                                // Create rounded rectangle
                                var rectRight =
                                    RectF(
                                        (chart.width - (2.8f * rectWidth4)),
                                        yOffsetPx - labelTextSizePx,
                                        chart.width.toFloat(),
                                        yOffsetPx + labelTextSizePx,
                                    )
                                c.drawRoundRect(rectRight, rectRadius, rectRadius, paintText)

                                // Reset paint for text
                                paintText.textSize = labelTextSizePx
                                paintText.textAlign = Paint.Align.CENTER
                                paintText.color = ContextCompat.getColor(context, R.color.gray9BA)

                                if (timeFrame.isNotEmpty() && (timeFrame == "ONE_DAY" || timeFrame == "ONE_WEEK")) {
                                    c.drawText(
                                        time1.uppercase(),
                                        chart.width - (1.4f * rectWidth4),
                                        yOffsetPxText * 1.5f,
                                        paintText
                                    )
                                } else {
                                    val time: Long =
                                        safe[safeIndex].x?.toLong() ?: 0L
                                    val dateKey = Helper.formatDateYear(time)
                                    if (dateKey == todayDateKey) {
                                        val todaysDate =
                                            context.resources.getString(R.string.today)
                                                .uppercase() + " "
                                        c.drawText(
                                            todaysDate.uppercase(),
                                            chart.width - (1.4f * rectWidth4), yOffsetPxText * 1.5f,
                                            paintText
                                        )
                                    } else {
                                        c.drawText(
                                            formattedDate.uppercase(),
                                            chart.width - (1.4f * rectWidth4), yOffsetPxText * 1.5f,
                                            paintText
                                        )
                                    }
                                }
                            } else {
                                // Case 3: draw rounded rectangle around the highlighted point
                                paintText.color = ContextCompat.getColor(context, R.color.whiteF2)
                                // Otherwise the box runs from 165px left of the point to
                                // rectWidth2 minus 80px to its right. At density 2 that is
                                // drawX-165 to drawX+80, with the time or date centred at drawX-40
                                // and the today string at drawX-80.
                                paintText.style = Paint.Style.FILL

                                // Create rounded rectangle
                                var rectElse = RectF(
                                    (highlight.drawX - 165),
                                    yOffsetPx - labelTextSizePx,
                                    ((rectWidth2 - 80) + highlight.drawX),
                                    (yOffsetPx + labelTextSizePx)
                                )
                                c.drawRoundRect(rectElse, rectRadius, rectRadius, paintText)

                                // Reset paint for text
                                paintText.textSize = labelTextSizePx
                                paintText.textAlign = Paint.Align.CENTER
                                paintText.color = ContextCompat.getColor(context, R.color.gray9BA)

                                if (timeFrame.isNotEmpty() && (timeFrame == "ONE_DAY" || timeFrame == "ONE_WEEK")) {
                                    c.drawText(
                                        time1.uppercase(),
                                        ((rectWidth4) - 120) + highlight.drawX,
                                        yOffsetPxText * 1.5f,
                                        paintText
                                    )
                                } else {

                                    val time: Long =
                                        safe[safeIndex].x?.toLong() ?: 0L
                                    val dateKey = Helper.formatDateYear(time)
                                    if (dateKey == todayDateKey) {
                                        val todaysDate =
                                            context.resources.getString(R.string.today)
                                                .uppercase() + " "
                                        c.drawText(
                                            todaysDate.uppercase(),
                                            (highlight.drawX - (rectWidth4)),
                                            yOffsetPxText * 1.5f,
                                            paintText
                                        )
                                    } else {
                                        c.drawText(
                                            formattedDate.uppercase(),
                                            ((rectWidth4) - 120) + highlight.drawX,
                                            yOffsetPxText * 1.5f,
                                            paintText
                                        )
                                    }
                                }
                            }

                            // ONE_DAY measures the highlighted price against openPrice; other
                            // frames measure it against the safe entry at the series' first chart
                            // x.
                            val difference: DifferenceModel
                            difference =
                                if (timeFrame == "ONE_DAY") DifferenceModel.getHighlightDifference(
                                    openPrice,
                                    safe[safeIndex].y?.toBigDecimal()?.toDouble() ?: 0.0
                                )   // Calculate a difference for ONE_DAY
                                else DifferenceModel.getHighlightDifference(
                                    safe[entry.x.toInt()].y?.toBigDecimal()?.toDouble() ?: 0.0,
                                    safe[safeIndex].y?.toBigDecimal()?.toDouble() ?: 0.0
                                )
                            // The text goes to the touch view or the resting view, as
                            // getValueChangeView decides.
                            val capTextView: TextView =
                                this@GlobalStockGraphHelper.getValueChangeView()

                            val valueDifferenceFormatted = formatDifference(
                                difference.amount,
                                difference.percentage
                            )

                            capTextView.text = valueDifferenceFormatted

                            if (timeFrame == "ONE_DAY") {
                                // n() labels the touch panel with the touched point's session.
                                n()
                            }
                            when {
                                // Uses the same sign colours as updateDifferenceDisplay, except
                                // that zero is shown in Color.BLACK here.
                                difference.amount > 0 -> {
                                    capTextView.setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.green1FC
                                        )
                                    )
                                }

                                difference.amount < 0 -> {
                                    capTextView.setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.redFF5
                                        )
                                    )
                                }

                                else -> {
                                    capTextView.setTextColor(
                                        Color.BLACK
                                    )
                                }
                            }
                        }

                    }

                }
            } catch (e: Exception) {
                // Any failure while building the label is logged, so it does not propagate out of
                // the draw pass.
                ErrorLogger.getInstance().logException(e)
            }
        }

        /**
         * Sets the touch panel's session label only while touching. The after-hours flag takes
         * precedence over the pre-market flag, and when neither is set the label is the today
         * string.
         */
        fun n() {
            if (isTouchActive) {
                binding.assetGraphLayout.tvRangeChangeTouch.text =
                    if (isPostMarket)
                        ctx.resources.getString(R.string.after_hours) else if (isPreMarket) ctx.resources.getString(
                        R.string.pre_market_asset
                    ) else
                        ctx.resources.getString(R.string.today)
            }
        }
    }

    /**
     * Convert price history items into chart entries, skipping items without a date
     */
    private fun toSafeChartEntries(
        priceHistoryItems: List<GlobalStockPriceHistory>,
        schedule: GSSGraphDataSet
    ): ArrayList<SafeChartEntry> {
        // Items without priceStatDate are skipped. x is the date in epoch milliseconds as a Float,
        // and a null price stays null.
        val safeEntries = ArrayList<SafeChartEntry>()
        for (i in priceHistoryItems.indices) {
            val history = priceHistoryItems[i]
            val midClosePrice = history.midClosePrice
            val priceStatDate = history.priceStatDate
            if (priceStatDate != null) {
                safeEntries.add(
                    SafeChartEntry(
                        priceStatDate.time.toFloat(),
                        midClosePrice?.toFloat(),
                        history.priceStatDate,
                        schedule
                    )
                )
            }
        }
        return safeEntries
    }

    /**
     * Adds one session. It converts the items and sorts them by time, merges their prices into the
     * max/min pool, appends them to safeChartEntries and builds chart entries from the current
     * xStartingPoint. The call order across sessions fixes the safeChartEntries layout that
     * safeIndexFor relies on.
     */
    private fun processPriceHistory(
        priceHistoryItems: List<GlobalStockPriceHistory>?,
        schedule: GSSGraphDataSet
    ) {

        // A null list leaves this session empty, as clearData left it.
        if (priceHistoryItems == null) return

        val safeEntries: ArrayList<SafeChartEntry> = arrayListOf()
        val chartEntries: ArrayList<Entry> = arrayListOf()

        try {
            safeEntries.addAll(toSafeChartEntries(priceHistoryItems, schedule))

            // Sorting by timestamp makes x order follow time order. The sort is stable, so entries
            // with equal x keep their relative order.
            safeEntries.sortWith(compareBy { it.x })
        } catch (e: Exception) {
            // If conversion or sorting fails, the error is logged, a toast is shown and nothing is
            // added for this session.
            ErrorLogger.getInstance().logException(e)
            Toast.makeText(ctx, ctx.getString(R.string.oops_message), Toast.LENGTH_SHORT)
                .show()

            return
        }

        try {
            // The x here is only the list position; only the y values matter for the max/min pool.
            val yEntries: ArrayList<Entry> = ArrayList()
            safeEntries.forEachIndexed { i, e ->
                e.y?.let { yEntries.add(Entry(i.toFloat(), it.toFloat())) }
            }
            yValueEntries.addAll(yEntries)
            // Re-sorting the whole pool after each session keeps max and min across all sessions
            // loaded so far.
            yValueEntries.sortWith(compareByDescending { it.y })

            // Appended before the chart entries are built and in call order, so each session's
            // items follow those of the sessions loaded before it.
            safeChartEntries.addAll(safeEntries)
            updateMinMax()

            chartEntries.addAll(buildChartEntries(safeEntries))
            val lastClose = if (safeEntries.isNotEmpty()) safeEntries[safeEntries.lastIndex].y else null

            lastClose?.toFloat()

            // Assign datasets to appropriate schedule
            when (schedule) {
                // These replace the session's list objects with the freshly built ones.
                GSSGraphDataSet.PRE_MARKET -> {
                    preMarketSafeEntries = safeEntries
                    preMarketChartEntries = chartEntries
                }

                GSSGraphDataSet.MARKET -> {
                    regularSafeEntries = safeEntries
                    regularChartEntries = chartEntries
                }

                GSSGraphDataSet.POST_MARKET -> {
                    postMarketSafeEntries = safeEntries
                    postMarketChartEntries = chartEntries
                }
            }
        } catch (e: Exception) {
            ErrorLogger.getInstance().logException(e)
            Toast.makeText(ctx, ctx.getString(R.string.oops_message), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * With an empty pool, max and min keep their current values, which clearData sets to -1.
     */
    private fun updateMinMax() {
        val xValuesEntryList = yValueEntries
        if (xValuesEntryList.size > 0) {
            // The list is sorted so that max is first and min is last.
            maxPrice =
                xValuesEntryList[0].y  // highest y (float)
            minPrice =
                xValuesEntryList[xValuesEntryList.size - 1].y  // lowest y
        }
    }

    /**
     * Entry point. It clears all state, rebuilds the sessions in the order pre-market, regular,
     * post-market and, unless a touch is in progress, sets up the chart. Any failure is logged and
     * shown as a toast.
     */
    fun loadGraphData(
        timeFrame: String,
        regular: List<GlobalStockPriceHistory>?,
        preMarket: List<GlobalStockPriceHistory>?,
        afterHours: List<GlobalStockPriceHistory>?
    ) {
        this.priceHistory = regular
        this.timeFrame = timeFrame


        try {
            clearData()
            // Runs after clearData, so safeChartEntries is empty and only the ticker can change,
            // and only when previousClose is non-zero.
            refreshDifference()

            totalEntryCount = (preMarket?.size ?:0) + (afterHours?.size ?: 0) + (regular?.size ?: 0)

            if (!preMarket.isNullOrEmpty()) {
                processPriceHistory(
                    preMarket,
                    GSSGraphDataSet.PRE_MARKET
                )
                // The regular session starts at the last pre-market x: with 10 pre-market items,
                // regular starts at x 9.
                xStartingPoint = preMarketSafeEntries.size - 1
            }

            if (!regular.isNullOrEmpty()) processPriceHistory(
                regular,
                GSSGraphDataSet.MARKET
            )

            if (!afterHours.isNullOrEmpty()) {
                // This is set before the after-hours history is processed so that
                // buildChartEntries uses it. With 20 regular points, the first after-hours point
                // shares x 19 with the last regular point. The offset adds the regular points to
                // any pre-market offset.
                xStartingPoint += regularSafeEntries.size - 1
                processPriceHistory(
                    afterHours,
                    GSSGraphDataSet.POST_MARKET

                )
            }

            // Runs after all sessions are loaded, so maxPrice and minPrice cover them all.
            updateMaxMinIndicators()

            // During a drag the chart is left as it is; the resetGraph on release rebuilds it from
            // the new entries.
            if (!isTouchActive) {
                val chart = binding.assetGraphLayout.assetGraph
                setupChart(
                    regularChartEntries,
                    preMarketChartEntries,
                    postMarketChartEntries,
                    chart,
                )


            }
        } catch (e: Exception) {
            ErrorLogger.getInstance().logException(e)
            Toast.makeText(ctx, ctx.getString(R.string.oops_message), Toast.LENGTH_SHORT)
                .show()

            return
        }


    }

    private fun refreshDifference() {
        // Refreshes the ticker and, once setupChart has created the set lists, the change from the
        // first price to previousClose. It is skipped while touching so that the touch readout
        // stays.
        try {
            // Update ticker view
            if (isTouchActive) return
            updateTickerView()

            val safeEntries = safeChartEntries
            if (safeEntries.isNotEmpty()) {
                val firstPrice = if (timeFrame == "ONE_DAY") {
                    openPrice
                } else {
                    safeEntries[0].y?.let { BigDecimal(it.toString()).toDouble() } ?: 0.0
                }

                val differenceModel = DifferenceModel.getDifference(
                    firstPrice,
                    previousClose
                )

                if (buyLineDataSets != null && priceLineDataSets != null) {
                    updateDifferenceDisplay(
                        differenceModel,
                        buyLineDataSets!!,
                        priceLineDataSets!!
                    )
                }
            }
        } catch (e: Exception) {
            ErrorLogger.getInstance().logException(e)
        }
    }


    /**
     * Shows previousClose when it is set and otherwise the last loaded price; with neither, the
     * ticker keeps its text.
     */
    private fun updateTickerView() {
        val isPreviousClose = previousClose == 0.0

        if (!isPreviousClose) {
            binding.assetGraphLayout.priceView.text =
                NumberFormatHelper.formatAmountForLocale(NumberFormatHelper.formatWithPrecision(previousClose, decimalPlaces))
        } else {
            val safeEntries = safeChartEntries
            if (safeEntries.isNotEmpty()) {
                binding.assetGraphLayout.priceView.text =
                    NumberFormatHelper.formatAmountForLocale(
                        NumberFormatHelper.formatWithPrecision(
                            safeEntries[safeEntries.size - 1].y?.toDouble() ?: 0.0,
                            decimalPlaces
                        )
                    )
            }
        }
    }

    /**
     * Helper function to apply colors to data sets
     */
    private fun applyColorsToDataSets(
        buyLinesDataSet: ArrayList<ILineDataSet>,
        priceLinesDataSet: ArrayList<ILineDataSet>,
        colorUp: Int,
        colorDown: Int
    ) {
        // Both lists are emptied and refilled with only the sessions graphType shows. REGULAR gets
        // the regular sets and PRE_AND_REGULAR the pre-market sets. PRE_MARKET and
        // REGULAR_AND_POST get the regular sets followed by the extended-hours sets. A session is
        // added only when both its buy and price sets exist.
        buyLinesDataSet.clear()
        priceLinesDataSet.clear()

        // safeIndexFor identifies sessions by reference, so the list order here does not affect
        // index mapping.
        when (graphType) {
            GSSGraphType.PRE_AND_REGULAR -> {
                // Pre-market data set only
                preMarketBuyDataSet?.let { buyDataSet ->
                    preMarketPriceDataSet?.let { priceDataSet ->
                        applyLineColor(buyDataSet, true, colorUp, colorDown)
                        buyLinesDataSet.add(buyDataSet)
                        applyLineColor(priceDataSet, true, colorUp, colorDown)
                        priceLinesDataSet.add(priceDataSet)
                    }
                }
            }

            GSSGraphType.PRE_MARKET -> {
                // Regular data set followed by the pre-market data set
                regularBuyDataSet?.let { buyDataSet ->
                    regularPriceDataSet?.let { priceDataSet ->
                        applyLineColor(buyDataSet, false, colorUp, colorDown)
                        buyLinesDataSet.add(buyDataSet)
                        applyLineColor(priceDataSet, false, colorUp, colorDown)
                        priceLinesDataSet.add(priceDataSet)
                    }
                }

                preMarketBuyDataSet?.let { buyDataSet ->
                    preMarketPriceDataSet?.let { priceDataSet ->
                        applyLineColor(buyDataSet, true, colorUp, colorDown)
                        buyLinesDataSet.add(buyDataSet)
                        applyLineColor(priceDataSet, true, colorUp, colorDown)
                        priceLinesDataSet.add(priceDataSet)
                    }
                }
            }

            GSSGraphType.REGULAR -> {
                // Single regular data set
                regularBuyDataSet?.let { buyDataSet ->
                    regularPriceDataSet?.let { priceDataSet ->
                        applyLineColor(buyDataSet, false, colorUp, colorDown)
                        buyLinesDataSet.add(buyDataSet)
                        applyLineColor(priceDataSet, false, colorUp, colorDown)
                        priceLinesDataSet.add(priceDataSet)
                    }
                }
            }

            GSSGraphType.REGULAR_AND_POST -> {
                // Regular data set followed by the post-market data set
                regularBuyDataSet?.let { buyDataSet ->
                    regularPriceDataSet?.let { priceDataSet ->
                        applyLineColor(buyDataSet, false, colorUp, colorDown)
                        buyLinesDataSet.add(buyDataSet)
                        applyLineColor(priceDataSet, false, colorUp, colorDown)
                        priceLinesDataSet.add(priceDataSet)
                    }
                }

                postMarketBuyDataSet?.let { buyDataSet ->
                    postMarketPriceDataSet?.let { priceDataSet ->
                        applyLineColor(buyDataSet, true, colorUp, colorDown)
                        buyLinesDataSet.add(buyDataSet)
                        applyLineColor(priceDataSet, true, colorUp, colorDown)
                        priceLinesDataSet.add(priceDataSet)
                    }
                }
            }
        }
    }

    /**
     * Update the end dots (both buy and price datasets) with the drawable for the given comparison
     */
    private fun updateEndDots(comparison: String) {
        // Picks the green, red or grey dot, in its dark form when isDarkMode() is true. Any
        // comparison other than greater or less gets the grey dot.
        val drawable = when {
            comparison.equals("greater", ignoreCase = true) -> {
                if (isDarkMode()) {
                    ContextCompat.getDrawable(ctx, R.drawable.ic_green_dot_dark)
                } else {
                    ContextCompat.getDrawable(ctx, R.drawable.ic_green_dot)
                }
            }

            comparison.equals("less", ignoreCase = true) -> {
                if (isDarkMode()) {
                    ContextCompat.getDrawable(ctx, R.drawable.ic_red_dot_dark)
                } else {
                    ContextCompat.getDrawable(ctx, R.drawable.ic_red_dot)
                }
            }

            else -> {
                if (isDarkMode()) {
                    ContextCompat.getDrawable(ctx, R.drawable.ic_grey_dot_dark)
                } else {
                    ContextCompat.getDrawable(ctx, R.drawable.ic_grey_dot)
                }
            }
        }

        // The dot goes on the last entry of the session graphType treats as current, replacing any
        // max/min label icon on that entry. The index is taken from the size of that session's
        // chart entry list.
        when (graphType) {
            GSSGraphType.PRE_AND_REGULAR -> {
                // Update end dots for the pre-market data sets
                if (preMarketChartEntries.isNotEmpty()) {
                    preMarketBuyDataSet?.getEntryForIndex(
                        preMarketChartEntries.size - 1
                    )?.icon = drawable
                    preMarketPriceDataSet?.getEntryForIndex(
                        preMarketChartEntries.size - 1
                    )?.icon = drawable
                }
            }

            GSSGraphType.PRE_MARKET -> {
                // Update end dots for the regular data sets
                if (regularChartEntries.isNotEmpty()) {
                    regularBuyDataSet?.getEntryForIndex(
                        regularChartEntries.size - 1
                    )?.icon = drawable
                    regularPriceDataSet?.getEntryForIndex(
                        regularChartEntries.size - 1
                    )?.icon = drawable
                }
            }

            GSSGraphType.REGULAR -> {
                // Update end dots for the regular data sets
                if (regularChartEntries.isNotEmpty()) {
                    regularBuyDataSet?.getEntryForIndex(
                        regularChartEntries.size - 1
                    )?.icon = drawable
                    regularPriceDataSet?.getEntryForIndex(
                        regularChartEntries.size - 1
                    )?.icon = drawable
                }
            }

            GSSGraphType.REGULAR_AND_POST -> {
                // Update end dots for the post market data sets
                if (postMarketChartEntries.isNotEmpty()) {
                    postMarketBuyDataSet?.getEntryForIndex(
                        postMarketChartEntries.size - 1
                    )?.icon = drawable
                    postMarketPriceDataSet?.getEntryForIndex(
                        postMarketChartEntries.size - 1
                    )?.icon = drawable
                }
            }
        }
    }

    /**
     * Empties every session list, the combined list, the max/min pool and the entries of existing
     * sets. It resets the x offset, the count and the extremes, while the set objects and their
     * holder lists stay.
     */
    private fun clearData() {
        preMarketChartEntries.clear()
        preMarketSafeEntries.clear()

        regularChartEntries.clear()
        regularSafeEntries.clear()

        postMarketChartEntries.clear()
        postMarketSafeEntries.clear()
        safeChartEntries.clear()

        preMarketBuyDataSet?.clear()
        preMarketPriceDataSet?.clear()

        regularBuyDataSet?.clear()
        regularPriceDataSet?.clear()

        postMarketBuyDataSet?.clear()
        postMarketPriceDataSet?.clear()

        // Back to 0, so a load without pre-market starts the regular session at x 0.
        xStartingPoint = 0
        totalEntryCount = 0

        maxPrice = -1.0f
        minPrice = -1.0f

        yValueEntries.clear()
    }
}
