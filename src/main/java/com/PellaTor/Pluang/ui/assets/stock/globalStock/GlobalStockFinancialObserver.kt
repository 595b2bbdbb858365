/*
 * Renders one observed value into a section of a global stock screen, chosen by chartType: the
 * income statement, balance sheet or cash flow section, or the facilitated-by label. For the three
 * financial sections, onChanged expects a UIState. On Success it builds a CombinedChart of bars
 * plus a line from graphData, then fills the table below from the same response with period
 * selectors and a StockFinancialAdapter. It ends by reapplying the section's expanded state from
 * the fragment's view model; Loading and Error only switch shimmer states and report errors. All
 * state lives on the fragment: isInitialLoad is one flag shared by the three sections, and each
 * section reads its own selected period index from it.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.stock.StockFinancialAdapter
import com.pellator.Pluang.ui.assets.stock.financialsSection.BalanceSheetChartMarkerView
import com.pellator.Pluang.ui.assets.stock.financialsSection.BsLeftAxisValueFormatter
import com.pellator.Pluang.ui.assets.stock.financialsSection.BsRightAxisValueFormatter
import com.pellator.Pluang.ui.assets.stock.financialsSection.BsXAxisValueFormatter
import com.pellator.Pluang.ui.assets.stock.financialsSection.CashFlowChartMarkerView
import com.pellator.Pluang.ui.assets.stock.financialsSection.CfRightAxisValueFormatter
import com.pellator.Pluang.ui.assets.stock.financialsSection.CfXAxisValueFormatter
import com.pellator.Pluang.ui.assets.stock.financialsSection.ColorFormattedBarDataSet
import com.pellator.Pluang.ui.assets.stock.financialsSection.CombinedChartMarkerView
import com.pellator.Pluang.ui.assets.stock.financialsSection.IcLeftAxisValueFormatter
import com.pellator.Pluang.ui.assets.stock.financialsSection.IcRightAxisValueFormatter
import com.pellator.Pluang.ui.assets.stock.financialsSection.IcXAxisValueFormatter
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockFinancialFragment.Companion.FinancialChartType
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.showView
import com.pellator.domain.base.uiStates.ShimmerState
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.TimeFrameSelectorModel
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockFinancialsChartResponse
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import app.stock.listeners.FinancialActionClickListener

/**
 * Holds the fragment and a chartType that fixes, for this observer's whole life, which branch of
 * onChanged handles every value: 0, 1 and 2 pick the three financial sections, and any other
 * number picks the label branch. The element type Any? lets one class serve payloads of different
 * types. The price is an unchecked cast in each branch, which throws ClassCastException when a
 * value of the wrong type reaches an observer built with that chartType.
 */
class GlobalStockFinancialObserver (private val fragment: GlobalStockFinancialFragment,
                                    private val chartType: Int
): Observer<Any?>{
    /**
     * All rendering for the chosen section happens inside this call, with no deferred work. Each
     * emission fully reconfigures the chart and replaces the table adapter, so the latest value
     * always wins.
     */
    override fun onChanged(t: Any?) {
        // The branch depends only on the constructor value, never on t. The cast inside each
        // branch is the only thing that ties a payload type to a chartType.
        when(chartType){
            // income statement
            0->{
                // t must be a UIState here; a null t or any other type throws. Each state switches
                // the chart shimmer and the table shimmer of this section together.
                when(val uiState = t as UIState<*>){
                    is UIState.Success<*>->{
                        // Read before the isAdded check but used only by context?.let below. A
                        // null context therefore skips the chart, while the table code after that
                        // block still runs.
                        val context = fragment.context
                        // A Success that arrives while the fragment is not added is dropped
                        // entirely: no chart, no table, no expanded state, and isInitialLoad keeps
                        // its value.
                        if(fragment.isAdded){
                            // All three sections share this one flag. The first Success in any
                            // section clears it, and from then on Loading in every section leaves
                            // the current content and shimmer untouched.
                            fragment.isInitialLoad = false
                            // The chart shimmer is hidden before graphData is checked. A null or
                            // empty graphData therefore still ends with the shimmer hidden, and
                            // the stop action takes over from there.
                            fragment.setIncomeStatementChartState(ShimmerState.HIDE)
                            // binding!! throws if the view binding is null. The isAdded check
                            // above is the only guard in front of it.
                            val chart = fragment.binding!!.clIncomeStatementChart.chartIncomeStatement
                            // A nullable cast: null data passes through as null, but a non-null
                            // value of another type throws. A null response is handled by the stop
                            // action for the chart and skipped by response?.let for the table.
                            val response = uiState.data as GlobalStockFinancialsChartResponse?
                            val handleInvalidResponse = IncomeStatementChartStopAction(fragment)
                            // Everything that needs resources (colors, font, formatters, marker)
                            // runs inside this block, with it as the context.
                            context?.let {
                                // Three parallel lists get one x position per graphData item:
                                // revenue bars, net profit or loss bars, and the profit margin
                                // line. For example, three items give x = 0, 1 and 2 in each list
                                // before grouping moves the bars.
                                val values1 = arrayListOf<BarEntry>()
                                val values2 = arrayListOf<BarEntry>()
                                val values3 = arrayListOf<Entry>()
                                val xLabel = arrayListOf<String>()

                                // A null graphData and an empty list both end in the stop action.
                                // Only a non-empty list reaches the chart setup.
                                response?.graphData?.let { graphData ->
                                    if (graphData.isNotEmpty()) {
                                        // x comes from the list index, not from the timeframe, so
                                        // graphData order is the left-to-right order on screen.
                                        graphData.forEachIndexed { index, item ->
                                            values1.add(BarEntry(index.toFloat(), item.revenue.toFloat()))
                                            values2.add(BarEntry(index.toFloat(), item.netProfitLoss.toFloat()))
                                            // profitMargin is used as given, with no toFloat call,
                                            // and is plotted against the right axis, which has its
                                            // own scale separate from the bars on the left.
                                            values3.add(Entry(index.toFloat(), item.profitMargin))
                                            xLabel.add(index, item.timeframe.orEmpty())
                                        }

                                        // Set the common properties for both ranges of data once
                                        chart.apply {
                                            // Every setting is reapplied on each Success. A
                                            // repeated emission simply overwrites the previous
                                            // configuration and data on the same chart view.
                                            description.isEnabled = false
                                            // White background and, below, white axis lines leave
                                            // only the axis labels and the dashed left grid
                                            // visible.
                                            setBackgroundColor(ContextCompat.getColor(it, R.color.white))

                                            setDrawGridBackground(false)
                                            setDrawBarShadow(false)

                                            // Turned off so that a stacked bar is not highlighted
                                            // as a whole. The bar sets here also disable
                                            // highlighting themselves.
                                            setHighlightFullBarEnabled(false)

                                            // Bars are drawn first and the line after them, so the
                                            // profit margin line stays on top where it crosses the
                                            // bars.
                                            setDrawOrder(
                                                arrayOf(
                                                    CombinedChart.DrawOrder.BAR,
                                                    CombinedChart.DrawOrder.LINE,
                                                )
                                            )

                                            // No legend is drawn, so data set labels such as the
                                            // revenue bar label never appear as a legend on
                                            // screen.
                                            legend.isEnabled = false

                                            // Dragging and all scale gestures are off, so the view
                                            // always shows the whole x range set further down.
                                            // With no zoom there is nothing to pan to.
                                            isDragEnabled = false
                                            setScaleEnabled(false)
                                            setPinchZoom(false)

                                            // The right axis carries the line's scale. It has no
                                            // grid lines, so only the left axis grid shows behind
                                            // the bars.
                                            val rightAxis =
                                                axisRight.apply {
                                                    axisLineColor =
                                                        ContextCompat.getColor(it, R.color.white)
                                                    setDrawGridLines(false)
                                                }

                                            // The left axis grid is dashed with dash length 10,
                                            // gap 10 and phase 0. The zero limit line below uses
                                            // the same pattern.
                                            val leftAxis = axisLeft.apply {
                                                axisLineColor =
                                                    ContextCompat.getColor(it, R.color.white)
                                                setDrawGridLines(true)
                                                enableGridDashedLine(10f, 10f, 0f)
                                            }

                                            // Labels sit at the bottom. Granularity 1 keeps at
                                            // least one x unit between labels, which matches one
                                            // unit per graphData item.
                                            val xAxis = xAxis.apply {
                                                position = XAxis.XAxisPosition.BOTTOM
                                                granularity = 1f
                                                setDrawGridLines(false)
                                                axisLineColor =
                                                    ContextCompat.getColor(it, R.color.white)
                                            }

                                            // Typefaces
                                            val tfReg = ResourcesCompat.getFont(it, R.font.founders_grotesk_pro_regular)
                                            // The same font and the secondary text color go on all
                                            // three axes below, so the three axes label text
                                            // alike.
                                            val tvAxisColor = ContextCompat.getColor(it, R.color.secondaryTextColor)

                                            leftAxis.typeface = tfReg
                                            leftAxis.textColor = tvAxisColor

                                            rightAxis.typeface = tfReg
                                            rightAxis.textColor = tvAxisColor

                                            xAxis.typeface = tfReg
                                            xAxis.textColor = tvAxisColor

                                            // New formatter objects are created on every Success.
                                            // How each turns a value into label text is defined in
                                            // its own class; only the right one needs the context.
                                            val leftAxisValueFormatter = IcLeftAxisValueFormatter()
                                            val rightAxisValueFormatter = IcRightAxisValueFormatter(it)
                                            val xAxisValueFormatter = IcXAxisValueFormatter()

                                            leftAxis.valueFormatter = leftAxisValueFormatter
                                            rightAxis.valueFormatter = rightAxisValueFormatter
                                            xAxis.valueFormatter = xAxisValueFormatter

                                            // CombinedData keeps one slot per chart type. The two
                                            // setData calls below fill separate slots, so their
                                            // order does not change the result.
                                            val data = CombinedData()

                                            val colorGreen =
                                                ContextCompat.getColor(it, R.color.green003)

                                            // Revenue bars use one green color on the left axis,
                                            // with value labels off. Highlighting is off so a tap
                                            // never selects these bars.
                                            val set1 = BarDataSet(values1, "revenue bar").apply {
                                                setColor(colorGreen)
                                                axisDependency = YAxis.AxisDependency.LEFT
                                                setDrawValues(false)
                                                isHighlightEnabled = false
                                            }

                                            val colorRed =
                                                ContextCompat.getColor(it, R.color.redFF5)
                                            val colorGreen1 =
                                                ContextCompat.getColor(it, R.color.green1FC)

                                            // Net profit or loss bars get two colors, red first
                                            // and green second. How each bar picks between them is
                                            // decided inside ColorFormattedBarDataSet, not here.
                                            val set2 = ColorFormattedBarDataSet(
                                                values2,
                                                "net profit loss bar"
                                            ).apply {
                                                colors = mutableListOf(
                                                    colorRed,
                                                    colorGreen1
                                                )
                                                axisDependency = YAxis.AxisDependency.LEFT
                                                setDrawValues(false)
                                                isHighlightEnabled = false
                                            }

                                            // Width in x units. For two data sets, groupBars needs
                                            // 2 × (barWidth + barSpace) + groupSpace per group: 2
                                            // × (0.25 + 0.05) + 0.4 = 1.0. That equals the one
                                            // unit between indexes, so groups neither overlap nor
                                            // drift off the index grid.
                                            val barWidth = 0.25f

                                            // Array order sets the order inside each group:
                                            // revenue on the left, then net profit or loss.
                                            val dataSets = arrayOf<IBarDataSet>(set1, set2)
                                            val barData = BarData(*dataSets)
                                            barData.barWidth = barWidth
                                            // Moves each bar off its index into a slot of a group
                                            // that starts at x = 0. For item i, revenue lands at i
                                            // + 0.35 and net profit or loss at i + 0.65, while
                                            // line points stay at x = i. This must come after
                                            // barWidth is set, because the slots are computed from
                                            // it.
                                            barData.groupBars(0f, 0.4f, 0.05f)

                                            //profit margin
                                            val lineDataList = LineData()

                                            val lineColor =
                                                ContextCompat.getColor(it, R.color.OrangeFFB5)

                                            // The profit margin line has no circles and no value
                                            // labels. Both crosshair indicators are off, so a
                                            // highlight draws no horizontal or vertical line.
                                            val lineDataSet =
                                                LineDataSet(values3, "profit margin %").apply {
                                                    setColor(lineColor)
                                                    setLineWidth(2.9f)
                                                    setDrawValues(false)
                                                    axisDependency = YAxis.AxisDependency.RIGHT
                                                    setDrawCircles(false)
                                                    setLineWidth(1.6f)
                                                    setDrawVerticalHighlightIndicator(false)
                                                    setDrawHorizontalHighlightIndicator(false)
                                                }

                                            // The line data holds only this one data set.
                                            lineDataList.addDataSet(lineDataSet)

                                            // Each setData call recomputes the combined minimum
                                            // and maximum. The xMin and xMax read next therefore
                                            // include the grouped bar positions.
                                            data.setData(lineDataList)
                                            data.setData(barData)

                                            // Pads the x range by 0.7 on both sides. With four
                                            // items, the first line point gives xMin 0 and the
                                            // last net profit or loss bar sits at 3.65, so the
                                            // axis runs from -0.7 to 4.35.
                                            xAxis.axisMinimum = data.xMin - 0.7f
                                            xAxis.axisMaximum = data.xMax + 0.7f

                                            // set data
                                            chart.data = data

                                            // The marker view gets the context and the full
                                            // graphData list. What it shows for a highlighted
                                            // entry is defined in CombinedChartMarkerView.
                                            chart.marker = CombinedChartMarkerView(it, graphData)
                                            // A dashed light gray line at y = 0 on the left axis
                                            // separates positive bars from negative ones, such as
                                            // a net loss.
                                            val llXAxis = LimitLine(0f).apply {
                                                enableDashedLine(10f, 10f, 0f)
                                                this.lineColor = Color.LTGRAY
                                            }

                                            chart.axisLeft.apply {
                                                addLimitLine(llXAxis)
                                            }

                                            // Extra offsets in left, top, right, bottom order add
                                            // 14 at the top and 38 on the right. invalidate then
                                            // redraws the chart with the new data and settings.
                                            chart.setExtraOffsets(0f, 14f, 38f, 0f)
                                            chart.invalidate()

                                        }
                                    } else {
                                        // Reached for an empty graphData list. The elvis branch
                                        // below covers a null response or a null graphData.
                                        handleInvalidResponse.invoke()
                                    }
                                } ?: handleInvalidResponse.invoke()
                            }

                            // Runs outside the context block. The table shimmer is hidden and the
                            // data container shown on every Success that passed isAdded, even when
                            // no chart was drawn.
                            fragment.setIncomeStatementState(ShimmerState.HIDE)

                            // llData is made visible here on every such Success, before the table
                            // content below is filled.
                            fragment.binding!!.llData.showView()

                            //income Statement Table
                            val din = fragment.binding!!.incomeStatementData
                            // A null response skips the whole table update and leaves the previous
                            // table content in place. The expanded state below is still applied.
                            response?.let { data ->
                                val icPeriods =
                                    data.availableTimePeriodList
                                val itemList =
                                    data.items

                                // The period header and selectors appear only with two or more
                                // periods. With zero or one period, nothing here runs and the
                                // header keeps whatever visibility it had.
                                if (!icPeriods.isNullOrEmpty() &&
                                    icPeriods.size > 1
                                ) {
                                    din.textDataHeader.root.showView()

                                    val timePeriodObj =
                                        data.currentTimePeriod
                                    val quarter =
                                        if (!timePeriodObj?.quarter.isNullOrEmpty()) {
                                            timePeriodObj?.quarter
                                        } else {
                                            ""
                                        }

                                    val year =
                                        if (!timePeriodObj?.year.isNullOrEmpty()) {
                                            timePeriodObj?.year
                                        } else {
                                            ""
                                        }

                                    val timePeriodObj1 =
                                        data.selectedTimePeriod
                                    // Header text comes from selectedTimePeriod: month plus a
                                    // space, then year. Month M and year Y give "M Y"; year alone
                                    // gives "Y"; month alone gives "M " with a trailing space;
                                    // neither gives an empty string.
                                    var monthYear = if (!timePeriodObj1?.month.isNullOrEmpty()) {
                                        "" + timePeriodObj1?.month + ' '
                                    } else {
                                        ""
                                    }

                                    if (!timePeriodObj1?.year.isNullOrEmpty()) {
                                        monthYear += timePeriodObj1?.year
                                    }

                                    // Set each time this block runs, so the header follows the
                                    // response's selected period, not any local state.
                                    din.textDataHeader
                                        .tvFirstSelection
                                        .text = monthYear

                                    // add quarter options
                                    fragment.incomeStatementPeriods = data.availableTimePeriodList

                                    // One selector model per available period, indexed by list
                                    // position. isSelected compares against the fragment's
                                    // icSelectedIndex, so at most one entry is marked, and none if
                                    // that index is outside the list.
                                    val sectors = arrayListOf<TimeFrameSelectorModel>()

                                    data.availableTimePeriodList?.forEachIndexed { i, section ->
                                        sectors.add(
                                            TimeFrameSelectorModel(
                                                index = i,
                                                quarter = section.quarter,
                                                month = section.month,
                                                year = section.year,
                                                isSelected = fragment.icSelectedIndex == i
                                            )
                                        )
                                    }

                                    // The models go into rvIncomeDate together with the income
                                    // statement chart type. This runs only inside the
                                    // two-or-more-periods branch.
                                    fragment.addTimeFrameSelectors(
                                        fragment.binding!!.rvIncomeDate,
                                        sectors,
                                        FinancialChartType.INCOME_STATEMENT
                                    )
                                }


                                // A new adapter with flag false is set on every Success that has
                                // items. For null or empty items the header is hidden and the old
                                // adapter stays. Because this runs after the period block, an
                                // empty item list hides the header even when the periods just made
                                // it visible.
                                if (!itemList.isNullOrEmpty()) {
                                    din.rvIncomeStatement.apply {
                                        adapter = StockFinancialAdapter(
                                            itemList,
                                            false
                                        )
                                    }
                                } else {
                                    din.textDataHeader.root.hideView()
                                }
                            }

                            // Applied last, after the content is filled, from the view model's
                            // collapsed flag, inverted because the fragment method takes an
                            // expanded flag. It runs even when the response is null.
                            fragment.setIncomeStatementExpanded(
                                !fragment.globalStockHomeViewModel.isIncomeStatementCollapsed
                            )
                        }
                    }
                    is UIState.Error<*>->{
                        // error!! throws if the Error state carries no error. Both shimmers get
                        // STOP rather than HIDE, and isInitialLoad is left alone, so a later
                        // Loading shows shimmer again if no section has succeeded yet.
                        fragment.showError(uiState.error!!)
                        fragment.setIncomeStatementChartState(ShimmerState.STOP)
                        fragment.setIncomeStatementState(ShimmerState.STOP)
                    }

                    is UIState.Loading<*>->{
                        // Shimmer appears only before the first Success of any section. Later
                        // Loading states leave the current chart and table visible.
                        if(fragment.isInitialLoad){
                            fragment.setIncomeStatementChartState(ShimmerState.SHOW)
                            fragment.setIncomeStatementState(ShimmerState.SHOW)
                        }
                    }
                }
            }

            // balance sheet
            1->{
                // The balance sheet branch has the same structure as the income branch, but uses
                // its own chart, shimmer setters, stop action, selector list and selected index.
                when(val uiState = t as UIState<*>){
                    is UIState.Success<*>->{
                        // As above, a Success while the fragment is not added leaves the balance
                        // sheet untouched and keeps isInitialLoad unchanged.
                        if(fragment.isAdded){
                            fragment.isInitialLoad = false
                            fragment.setBalanceSheetChartState(ShimmerState.HIDE)
                            val context = fragment.context
                            val chart = fragment.binding!!.clBalanceSheetChart.chartBalanceSheet
                            val response = uiState.data as GlobalStockFinancialsChartResponse?
                            val handleInvalidResponse = BalanceSheetChartStopAction(fragment)
                            context?.let {
                                // Liabilities bars, assets bars and the debt to asset line, one x
                                // per item, all at the item's index before grouping.
                                val values1 = arrayListOf<BarEntry>()
                                val values2 = arrayListOf<BarEntry>()
                                val values3 = arrayListOf<Entry>()
                                val xLabel = arrayListOf<String>()

                                response?.graphData?.let { graphData ->
                                    if (graphData.isNotEmpty()) {
                                        // graphData order again sets left-to-right order. The
                                        // table below reads items and periods from the response,
                                        // not graphData.
                                        graphData.forEachIndexed { index, item ->
                                            values1.add(BarEntry(index.toFloat(), item.liabilities.toFloat()))
                                            values2.add(BarEntry(index.toFloat(), item.assets.toFloat()))
                                            // debtToAsset is used as given and plotted on the
                                            // right axis, on a scale separate from the two bar
                                            // sets.
                                            values3.add(Entry(index.toFloat(), (item.debtToAsset)))
                                            xLabel.add(index, item.timeframe.orEmpty())
                                        }
                                        // Set the common properties for both ranges of data once
                                        chart.apply {
                                            // Setup from here to the formatters matches the income
                                            // chart: fixed view, no legend, white axis lines,
                                            // dashed left grid, bars drawn under the line.
                                            description.isEnabled = false
                                            setBackgroundColor(ContextCompat.getColor(it, R.color.white))

                                            setDrawGridBackground(false)
                                            setDrawBarShadow(false)

                                            setHighlightFullBarEnabled(false)

                                            setDrawOrder(
                                                arrayOf(
                                                    CombinedChart.DrawOrder.BAR,
                                                    CombinedChart.DrawOrder.LINE,
                                                )
                                            )

                                            legend.isEnabled = false

                                            isDragEnabled = false
                                            setScaleEnabled(false)
                                            setPinchZoom(false)

                                            val rightAxis =
                                                axisRight.apply {
                                                    axisLineColor =
                                                        ContextCompat.getColor(it, R.color.white)
                                                    setDrawGridLines(false)
                                                }

                                            val leftAxis = axisLeft.apply {
                                                axisLineColor =
                                                    ContextCompat.getColor(it, R.color.white)
                                                setDrawGridLines(true)
                                                enableGridDashedLine(10f, 10f, 0f)
                                            }

                                            val xAxis = xAxis.apply {
                                                position = XAxis.XAxisPosition.BOTTOM
                                                granularity = 1f
                                                setDrawGridLines(false)
                                                axisLineColor =
                                                    ContextCompat.getColor(it, R.color.white)
                                            }

                                            // Typefaces
                                            val tfReg = ResourcesCompat.getFont(it, R.font.founders_grotesk_pro_regular)
                                            val tvAxisColor = ContextCompat.getColor(it, R.color.secondaryTextColor)

                                            leftAxis.typeface = tfReg
                                            leftAxis.textColor = tvAxisColor

                                            rightAxis.typeface = tfReg
                                            rightAxis.textColor = tvAxisColor

                                            xAxis.typeface = tfReg
                                            xAxis.textColor = tvAxisColor

                                            // Only the formatter classes differ from the income
                                            // chart. Left and x formatters take no arguments; the
                                            // right one takes the context.
                                            val leftAxisValueFormatter = BsLeftAxisValueFormatter()
                                            val rightAxisValueFormatter = BsRightAxisValueFormatter(it)
                                            val xAxisValueFormatter = BsXAxisValueFormatter()

                                            leftAxis.valueFormatter = leftAxisValueFormatter
                                            rightAxis.valueFormatter = rightAxisValueFormatter
                                            xAxis.valueFormatter = xAxisValueFormatter

                                            val data = CombinedData()

                                            val colorRed2 =
                                                ContextCompat.getColor(it, R.color.redFF5)

                                            // Both bar sets here are plain single-color BarDataSet
                                            // objects: liabilities red, assets green. Unlike the
                                            // income branch, no two-color set is used.
                                            val set1 = BarDataSet(values1, "liabilities").apply {
                                                setColor(colorRed2)
                                                axisDependency = YAxis.AxisDependency.LEFT
                                                setDrawValues(false)
                                                isHighlightEnabled = false
                                            }

                                            val colorGreen3 =
                                                ContextCompat.getColor(it, R.color.green1FC)

                                            val set2 = BarDataSet(values2, "assets").apply {
                                                setColor(colorGreen3)
                                                axisDependency = YAxis.AxisDependency.LEFT
                                                setDrawValues(false)
                                                isHighlightEnabled = false
                                            }

                                            // The width and grouping numbers match the income
                                            // branch, so group width is again 2 × (0.25 + 0.05) +
                                            // 0.4 = 1.0. Liabilities land at i + 0.35 and assets
                                            // at i + 0.65, because set1 comes first in the array.
                                            val barWidth = 0.25f

                                            val dataSets = arrayOf<IBarDataSet>(set1, set2)
                                            val barData = BarData(*dataSets)
                                            barData.barWidth = barWidth
                                            barData.groupBars(0f, 0.4f, 0.05f)

                                            //debt to asset
                                            val lineDataList = LineData()

                                            // The debt to asset line uses the yellow color
                                            // resource, the same one the cash flow line uses.
                                            val lineColorOrange =
                                                ContextCompat.getColor(it, R.color.yellowFFC)

                                            val lineDataSet =
                                                LineDataSet(values3, "debt to asset %").apply {
                                                    setColor(lineColorOrange)
                                                    setLineWidth(2.9f)
                                                    setDrawValues(false)
                                                    axisDependency = YAxis.AxisDependency.RIGHT
                                                    setDrawCircles(false)
                                                    setLineWidth(1.6f)
                                                    setDrawVerticalHighlightIndicator(false)
                                                    setDrawHorizontalHighlightIndicator(false)
                                                }

                                            lineDataList.addDataSet(lineDataSet)

                                            // Bars are set before the line here, the reverse of
                                            // the income branch. Each call fills its own slot, so
                                            // the chart ends up with the same data either way.
                                            data.setData(barData)
                                            data.setData(lineDataList)

                                            // The same 0.7 padding applies. With two items, xMin
                                            // is 0 from the line and the last assets bar sits at
                                            // 1.65, giving an axis from -0.7 to 2.35.
                                            xAxis.axisMinimum = data.xMin - 0.7f
                                            xAxis.axisMaximum = data.xMax + 0.7f

                                            // set data
                                            chart.data = data

                                            chart.setExtraOffsets(0f, 14f, 38f, 0f)
                                            // The marker gets the context and the same graphData
                                            // list used to build the entries.
                                            chart.marker =BalanceSheetChartMarkerView(it, graphData)

                                            // The same dashed light gray zero line as the income
                                            // chart, added to the left axis that holds both bar
                                            // sets.
                                            val llXAxis = LimitLine(0f).apply {
                                                enableDashedLine(10f, 10f, 0f)
                                                lineColor = Color.LTGRAY
                                            }

                                            chart.axisLeft.apply {
                                                addLimitLine(llXAxis)
                                            }

                                            chart.invalidate()
                                        }
                                    } else {
                                        handleInvalidResponse.invoke()
                                    }
                                } ?: handleInvalidResponse.invoke()

                            }

                            //Balance Sheet Table
                            fragment.setBalanceSheetTableState(ShimmerState.HIDE)
                            // The balance sheet table binding. Its list view is named recyclerView
                            // here, while the other two tables use section-specific names.
                            val bal = fragment.binding!!.balanceSheetData
                            // This is the same object as response, read again. A null value skips
                            // the table update.
                            val response2 = uiState.data

                            response2?.let {
                                val balPeriods =
                                    it.availableTimePeriodList
                                val itemList =
                                    it.items

                                // The same rule as the income table: the header and selectors need
                                // two or more periods, otherwise the header visibility is left as
                                // it was.
                                if (!balPeriods.isNullOrEmpty() &&
                                    balPeriods.size > 1
                                ) {
                                    bal.textDataHeader.root.showView()

                                    val timePeriodObj =
                                        it.currentTimePeriod
                                    val quarter =
                                        if (!timePeriodObj?.quarter.isNullOrEmpty()) {
                                            timePeriodObj?.quarter
                                        } else {
                                            ""
                                        }

                                    val year =
                                        if (!timePeriodObj?.year.isNullOrEmpty()) {
                                            timePeriodObj?.year
                                        } else {
                                            ""
                                        }

                                    val timePeriodObj1 =
                                        it.selectedTimePeriod
                                    var monthYear = if (!timePeriodObj1?.month.isNullOrEmpty()) {
                                        "" + timePeriodObj1?.month + ' '
                                    } else {
                                        ""
                                    }

                                    if (!timePeriodObj1?.year.isNullOrEmpty()) {
                                        monthYear += timePeriodObj1?.year
                                    }

                                    // Header text follows the same month-and-year rule as the
                                    // income table, read from this response's selectedTimePeriod.
                                    bal.textDataHeader
                                        .tvFirstSelection
                                        .text = monthYear

                                    // add quarter options
                                    fragment.balanceSheetPeriods = it.availableTimePeriodList

                                    // isSelected compares against bsSelectedIndex, the balance
                                    // sheet's own index. A selection made in one section never
                                    // marks a period in another.
                                    val sectors = arrayListOf<TimeFrameSelectorModel>()

                                    it.availableTimePeriodList?.forEachIndexed { i, section ->
                                        sectors.add(
                                            TimeFrameSelectorModel(
                                                index = i,
                                                quarter = section.quarter,
                                                month = section.month,
                                                year = section.year,
                                                isSelected = fragment.bsSelectedIndex == i
                                            )
                                        )
                                    }

                                    // The selectors go into rvBalanceSheetDate with the balance
                                    // sheet chart type.
                                    fragment.addTimeFrameSelectors(
                                        fragment.binding!!.rvBalanceSheetDate,
                                        sectors,
                                        FinancialChartType.BALANCE_SHEET
                                    )
                                }

                                // The balance sheet and cash flow tables pass true to the adapter,
                                // while the income table passes false. What the flag changes is
                                // defined in StockFinancialAdapter.
                                if (!itemList.isNullOrEmpty()) {
                                    bal.recyclerView.apply {
                                        adapter = StockFinancialAdapter(
                                            itemList,
                                            true,
                                        )
                                    }
                                } else {
                                    // Empty or null items hide the header and keep the previous
                                    // adapter, as in the income table.
                                    bal.textDataHeader.root.hideView()
                                }
                            }


                            // Restores the balance sheet's expanded state from the view model
                            // after the content is updated.
                            fragment.setBalanceSheetExpanded(
                                !fragment.globalStockHomeViewModel.isBalanceSheetCollapsed
                            )
                        }
                    }
                    is UIState.Error<*>->{
                        // Error and Loading in this section drive setBalanceSheetTableState for
                        // the table.
                        fragment.showError(uiState.error!!)
                        fragment.setBalanceSheetChartState(ShimmerState.STOP)
                        fragment.setBalanceSheetTableState(ShimmerState.STOP)
                    }
                    is UIState.Loading<*>->{
                        // The gate is the same shared flag. If the income or cash flow section
                        // already succeeded, balance sheet Loading shows no shimmer.
                        if(fragment.isInitialLoad){
                            fragment.setBalanceSheetChartState(ShimmerState.SHOW)
                            fragment.setBalanceSheetTableState(ShimmerState.SHOW)
                        }
                    }
                }
            }
            // cash flow
            2 -> {
                // The cash flow branch differs most from the other two: one stacked bar set
                // instead of two grouped sets, the line on the left axis, and no right axis.
                when(val uiState = t as UIState<*>){
                    is UIState.Success<*>->{
                        if(fragment.isAdded){
                            fragment.isInitialLoad = false
                            fragment.setCashFlowChartState(ShimmerState.HIDE)
                            val context = fragment.context
                            val chart = fragment.binding!!.clCashFlowChart.chartCashFlow
                            val response = uiState.data as GlobalStockFinancialsChartResponse?
                            val handleInvalidResponse = CashFlowChartStopAction(fragment)
                            context?.let {
                                // One stacked bar entry and one net cash flow point per item, both
                                // at x = index. With a single bar set, no grouping moves the bars.
                                val values1 = arrayListOf<BarEntry>()
                                val values2 = arrayListOf<Entry>()

                                val xLabel = arrayListOf<String>()

                                response?.graphData?.let { graphData ->
                                    if (graphData.isNotEmpty()) {
                                        // Each item's finance, operating and investing values
                                        // become the three stack segments of one bar, in that
                                        // order. The library stacks positive and negative segments
                                        // separately, so mixed signs draw above and below zero.
                                        graphData.forEachIndexed { index, s ->

                                            values1.add(BarEntry(index.toFloat(), floatArrayOf(s.finance.toFloat(), s.operating.toFloat(), s.investing.toFloat())))
                                            // netCF becomes a line point at the bar's own x, so
                                            // each point sits at the center of its bar.
                                            values2.add(Entry(index.toFloat(), s.netCF.toFloat()))

                                            xLabel.add(index, s.timeframe.orEmpty())

                                        }
                                        // Set the common properties for both ranges of data once
                                        chart.apply {
                                            description.isEnabled = false
                                            setBackgroundColor(ContextCompat.getColor(it, R.color.white))
                                            setDrawGridBackground(false)
                                            setDrawBarShadow(false)

                                            setHighlightFullBarEnabled(false)
                                            setDrawOrder(
                                                arrayOf(
                                                    CombinedChart.DrawOrder.BAR,
                                                    CombinedChart.DrawOrder.LINE,
                                                )
                                            )

                                            legend.isEnabled = false

                                            isDragEnabled = false
                                            setScaleEnabled(false)
                                            setPinchZoom(false)

                                            // The left axis is the only visible y axis in this
                                            // chart and carries both the bars and the line.
                                            val leftAxis = axisLeft.apply {
                                                axisLineColor =
                                                    ContextCompat.getColor(it, R.color.white)
                                                setDrawGridLines(true)
                                                enableGridDashedLine(10f, 10f, 0f)
                                            }

                                            // The right axis is disabled here, unlike the other
                                            // two charts. The net cash flow line also uses the
                                            // left axis, so bars and line share one scale.
                                            axisRight.apply {
                                                axisLineColor =
                                                    ContextCompat.getColor(it, R.color.white)
                                                setDrawGridLines(false)
                                                isEnabled = false
                                            }

                                            val xAxis = xAxis.apply {
                                                position = XAxis.XAxisPosition.BOTTOM
                                                granularity = 1f
                                                setDrawGridLines(false)
                                                axisLineColor =
                                                    ContextCompat.getColor(it, R.color.white)
                                            }

                                            // Typefaces
                                            val tfReg = ResourcesCompat.getFont(it, R.font.founders_grotesk_pro_regular)
                                            val tvAxisColor = ContextCompat.getColor(it, R.color.secondaryTextColor)

                                            // Only the left and x axes get the font and color
                                            // here, since the right axis is disabled.
                                            leftAxis.typeface = tfReg
                                            leftAxis.textColor = tvAxisColor

                                            xAxis.typeface = tfReg
                                            xAxis.textColor = tvAxisColor

                                            val leftAxisValueFormatter = CfRightAxisValueFormatter()
                                            val xAxisValueFormatter = CfXAxisValueFormatter()

                                            leftAxis.valueFormatter = leftAxisValueFormatter
                                            xAxis.valueFormatter = xAxisValueFormatter

                                            val data = CombinedData()

                                            // bar
                                            val set1 = BarDataSet(values1, "cash flow stacked bar")

                                            set1.stackLabels = arrayOf("Finance", "Investing", "Operating")

                                            val colorBlack = ContextCompat.getColor(it, R.color.black00)
                                            val colorBlue1 = ContextCompat.getColor(it, R.color.blue90C)
                                            val colorBlue2 = ContextCompat.getColor(it, R.color.blue008)

                                            // Colors apply to stack segments by position: segment
                                            // 0 (finance) black, segment 1 (operating) the first
                                            // blue, segment 2 (investing) the second blue.
                                            val col = intArrayOf(colorBlack, colorBlue1, colorBlue2)

                                            // Value labels and highlighting are off for the bars.
                                            // Only the line set, with highlighting left on, can
                                            // drive the marker.
                                            set1.setColors(*col)
                                            set1.setDrawValues(false)
                                            set1.isHighlightEnabled = false
                                            set1.axisDependency = YAxis.AxisDependency.LEFT

                                            val dataSet1 = arrayOf<IBarDataSet>(set1)
                                            val barData = BarData(*dataSet1)
                                            // Width 0.4 centers each bar on its index and leaves
                                            // 0.6 between neighboring bars. Without groupBars, the
                                            // bars keep x = index.
                                            barData.barWidth = 0.4f

                                            //net cf
                                            val lineDataList = LineData()

                                            val lineColorOrange =
                                                ContextCompat.getColor(it, R.color.yellowFFC)

                                            val lineDataSet =
                                                LineDataSet(values2, "netCF data").apply {
                                                    setColor(lineColorOrange)
                                                    setLineWidth(2.9f)
                                                    setDrawValues(false)
                                                    // The line shares the left axis with the bars, since
                                                    // the right axis is disabled in this chart.
                                                    axisDependency = YAxis.AxisDependency.LEFT
                                                    setDrawCircles(false)
                                                    setLineWidth(1.6f)
                                                    setDrawVerticalHighlightIndicator(false)
                                                    setDrawHorizontalHighlightIndicator(false)
                                                }

                                            lineDataList.addDataSet(lineDataSet)

                                            // Fills the bar slot and the line slot of the combined
                                            // data; the draw order set above still puts the line
                                            // on top.
                                            data.setData(barData)
                                            data.setData(lineDataList)

                                            // The padding is 0.5 because the bars are centered on
                                            // their indexes. With four items the range is -0.5 to
                                            // 3.5, and every 0.4-wide bar (first one from -0.2 to
                                            // 0.2) fits inside.
                                            xAxis.axisMaximum = data.xMax + 0.5f
                                            xAxis.axisMinimum = data.xMin - 0.5f

                                            // set data
                                            chart.data = data
                                            // Larger top and right offsets than the other charts
                                            // (25 and 48). No zero limit line is added to this
                                            // chart.
                                            chart.setExtraOffsets(0f, 25f, 48f, 0f)

                                            // The marker gets the context and the graphData list,
                                            // then invalidate redraws the chart with everything
                                            // set above.
                                            chart.marker = CashFlowChartMarkerView(it, graphData)
                                            chart.invalidate()
                                        }
                                    } else {
                                        handleInvalidResponse.invoke()
                                    }
                                } ?: handleInvalidResponse.invoke()
                            }

                            //Cash flow Table
                            fragment.setCashFlowTableState(ShimmerState.HIDE)
                            // The cash flow table binding, filled from the response in the same
                            // order as the other two tables.
                            val cf = fragment.binding!!.cashFlowData
                            // This is the same object as response, read again. A null value skips
                            // the table update.
                            val response2 = uiState.data

                            response2?.let {
                                val cfPeriods =
                                    it.availableTimePeriodList
                                val itemList =
                                    it.items

                                // The header, drop-down listener and selectors are set only when
                                // there are two or more periods.
                                if (!cfPeriods.isNullOrEmpty() &&
                                    cfPeriods.size > 1
                                ) {
                                    cf.textDataHeader.root.showView()

                                    val timePeriodObj =
                                        it.currentTimePeriod
                                    val quarter =
                                        if (!timePeriodObj?.quarter.isNullOrEmpty()) {
                                            timePeriodObj?.quarter
                                        } else {
                                            ""
                                        }

                                    val year =
                                        if (!timePeriodObj?.year.isNullOrEmpty()) {
                                            timePeriodObj?.year
                                        } else {
                                            ""
                                        }

                                    val timePeriodObj1 =
                                        it.selectedTimePeriod
                                    // Same month-and-year header rule as the other tables, read
                                    // from selectedTimePeriod.
                                    var monthYear = if (!timePeriodObj1?.month.isNullOrEmpty()) {
                                        "" + timePeriodObj1?.month + ' '
                                    } else {
                                        ""
                                    }

                                    if (!timePeriodObj1?.year.isNullOrEmpty()) {
                                        monthYear += timePeriodObj1?.year
                                    }

                                    cf.textDataHeader
                                        .tvFirstSelection
                                        .text = monthYear

                                    // add quarter options
                                    fragment.cashFlowPeriods = it.availableTimePeriodList

                                    // The drop-down icon gets a FinancialActionClickListener built
                                    // with the fragment and 4. In this file only the cash flow
                                    // header sets a listener, and it replaces any earlier listener
                                    // on each qualifying Success.
                                    cf.textDataHeader.ivDropDown
                                        .setOnClickListener(
                                            FinancialActionClickListener(
                                                fragment,
                                                4
                                            )
                                        )

                                    // isSelected compares against cfSelectedIndex, the cash flow
                                    // section's own selection, so at most one period is marked.
                                    val arrangements = arrayListOf<TimeFrameSelectorModel>()

                                    it.availableTimePeriodList?.forEachIndexed { i, arrangement ->
                                        arrangements.add(
                                            TimeFrameSelectorModel(
                                                index = i,
                                                quarter = arrangement.quarter,
                                                month = arrangement.month,
                                                year = arrangement.year,
                                                isSelected = fragment.cfSelectedIndex == i
                                            )
                                        )
                                    }

                                    // The selectors go into rvCfDate with the cash flow chart
                                    // type.
                                    fragment.addTimeFrameSelectors(
                                        fragment.binding!!.rvCfDate,
                                        arrangements,
                                        FinancialChartType.CASH_FLOW
                                    )
                                }

                                // A new adapter with flag true is set when items exist. Otherwise
                                // the header is hidden and the previous adapter stays.
                                if (!itemList.isNullOrEmpty()) {
                                    cf.rvCashFlow.apply {
                                        adapter = StockFinancialAdapter(
                                            itemList,
                                            true
                                        )
                                    }
                                } else {
                                    cf.textDataHeader.root.hideView()
                                }
                            }


                            // Restores the cash flow expanded state from the view model, last as
                            // in the other sections.
                            fragment.setCashFlowExpanded(
                                !fragment.globalStockHomeViewModel.isCashFlowCollapsed
                            )
                        }
                    }
                    is UIState.Error<*>->{
                        // error!! throws on a missing error. Both cash flow shimmers get STOP and
                        // isInitialLoad is unchanged.
                        fragment.showError(uiState.error!!)
                        fragment.setCashFlowChartState(ShimmerState.STOP)
                        fragment.setCashFlowTableState(ShimmerState.STOP)
                    }
                    is UIState.Loading<*>->{
                        // Shimmer shows only while no section has yet had a Success.
                        if(fragment.isInitialLoad){
                            fragment.setCashFlowChartState(ShimmerState.SHOW)
                            fragment.setCashFlowTableState(ShimmerState.SHOW)
                        }
                    }
                }
            }
            // facilitated-by label
            else -> {
                // Any chartType other than 0, 1 or 2 expects a Pair whose first element is a
                // String. A null t, a non-Pair value or a non-String first element throws. The
                // second element is never read.
                val pair = t as Pair<*, *>

                // This branch has no isAdded check, so binding!! throws if the binding is null.
                // The label is made visible and never hidden here, and each new Pair replaces its
                // HTML text.
                fragment.binding!!.tvFacilitatedBy.showView()
                fragment.binding!!.tvFacilitatedBy.setHtmlText(pair.first as String)
            }
        }
    }
}
