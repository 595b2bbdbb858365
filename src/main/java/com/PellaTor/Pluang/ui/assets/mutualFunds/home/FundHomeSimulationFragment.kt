/*
 * Lets a user enter an investment amount for one fund, asks a shared view model for a simulated
 * growth projection, and draws the returned series as a multi-line chart with a legend and a
 * profit summary. Typed input reaches updateAmountInput, which resets the screen on "0" and
 * otherwise stores the parsed amount in one of monthlyAmount, onceAmount or goalAmount, chosen by
 * isByAmount and isMonthly, before fetchSimulation sends them to the view model. setGraphData
 * rebuilds dataSets and lastEntries through addDataSet and then styles the axes from lastEntries.
 * A tap on the chart marker rewrites each response's lastSelectedGraphPoint and selectedIndex, and
 * updateProfitTotal then reads those values. All of this state lives in mutable fields, and
 * responses and investmentMode are only read in this file.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.PellaTor.R
import com.PellaTor.databinding.FragmentFundHomeSimulationBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.parseHexColor
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.showDefaultToast
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.uiUtils.AssetDecimalTextWatcher
import com.pellator.domain.model.assets.mutualFunds.FundSimulationGraphResponse
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import app.dialogs.ClickDispatcher
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.ui.listeners.EditorActionListener
import app.mutualfunds.home.FundSimulationCheckedListener

class FundHomeSimulationFragment : BaseAndroidFragment(), OnChartValueSelectedListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set in onCreateView and cleared in onDestroy; most methods check isAdded before using it
     * with !!.
     */
    var binding: FragmentFundHomeSimulationBinding? = null
    lateinit var viewModel: FundsHomeViewModel
    /**
     * setGraphData replaces this with a new list on every call, so lines from an earlier result
     * never carry over.
     */
    var dataSets: ArrayList<ILineDataSet>? = null
    /**
     * Entries of the most recently added data set; the x-axis label count and label text are built
     * from it.
     */
    var lastEntries: ArrayList<Entry>? = null
    /**
     * Holds the parsed amount in Kotlin Double string form, for example "250000.0", so the later
     * toFloat calls can parse it.
     */
    var amountInput: String? = null
    var legendAdapter: FundSimulationGraphLegendAdapter? = null
    var responses: List<FundSimulationGraphResponse>? = null

    var fundCode: String? = null
    var fundName: String? = null
    /**
     * Chooses rupiah or dollar signs and formatting; onCreate overwrites it from the arguments.
     */
    var isIdrMode: Boolean = true
    /**
     * True for the by-amount simulation and false for the by-goal one; this decides which amount
     * field gets the input and how the graph is built.
     */
    var isByAmount: Boolean = true
    /**
     * updateAmountInput sets one of these three and nulls the other two, and fetchSimulation
     * refuses to run when all three are null.
     */
    var monthlyAmount: String? = null
    var onceAmount: String? = null
    var goalAmount: String? = null
    /**
     * Monthly investment of the selected goal row; it starts the goal line at x = 0 and is the
     * invested figure when x = 0 is tapped.
     */
    var monthlyInvestment: Float? = null
    /**
     * Integer months divided by 12, so 30 months gives 2; it labels the last x position as "2
     * Yrs".
     */
    var timeFrameYears: Int? = null
    /**
     * Index into rows and timeFrameInMonths; in by-amount mode, -1 marks the "Now" point.
     */
    var selectedIndex: Int? = null
    var searchJob: Job? = null
    /**
     * Null means no frequency has been chosen; by-amount input then updates no amount field.
     */
    var isMonthly: Boolean? = null
    /**
     * Picks the invested-amount formula in updateProfitTotal; while it is null, that method stops
     * after showing the summary layout.
     */
    var investmentMode: String? = null



    /**
     * Highlights every line at once. One slot per data set; a slot is filled only when that set
     * has an entry whose b() matches the selected entry's b(). Sets without a match keep a null
     * slot, and only the filled slots are passed to the chart.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {


        if (!isAdded) return
        val chart = binding!!.graphSimulation
        val highlights = arrayOfNulls<Highlight>(chart.getData().dataSets.size)

        for (i in 0 until chart.getData().dataSets.size) {
            val iDataSet = chart.data.dataSets[i]
            val entries = (iDataSet as LineDataSet).entries
            for (j in entries.indices) {
                // Only x is compared, and each matching set is highlighted at the tapped entry's
                // y, not at its own y. For example, a tap at x = 3 highlights every line that has
                // a point at x = 3.
                if (e?.x == entries[j].x) {
                    highlights[i] = Highlight(e.x, e.y, i)
                }
            }
        }

        val filled = highlights.filterNotNull().toTypedArray()
        chart.highlightValues(filled)
        chart.setLastHighlighted(filled)
        chart.invalidate()
    }

    override fun onNothingSelected() {
    }

    /**
     * A null amount does nothing. "0" clears the input, summary, graph and banner without
     * fetching. Any other value is stored and then fetched.
     */
    suspend fun updateAmountInput(
        amount: String?,
        binding: FragmentFundHomeSimulationBinding,
        watcher: AssetDecimalTextWatcher
    ) {
        amount?.let {
            if (it == "0") {
                if (!isAdded) return
                this.binding!!.let { b ->
                    // Reset amount input and total
                    b.etAmount.apply {
                        // The watcher is detached while the text is cleared so that setText("")
                        // does not report a new value and re-enter this path; it is re-attached
                        // afterwards.
                        removeTextChangedListener(watcher)

                        amountInput = null
                        setText("")
                        hint = getString(R.string.mf_simulation_et_hint)

                        addTextChangedListener(watcher)
                    }

                    b.tvCurrency.hideView()
                    b.layoutGraphProfitTotal.firstGroup.hideView()
                    b.layoutGraphProfitTotal.secondGroup.hideView()
                    // The goal time-frame group is only hidden in goal mode, because by-amount
                    // mode never shows it.
                    if (!isByAmount) {
                        b.groupGoalTimeFrame.hideView()
                    }
                    b.groupGraph.hideView()
                    b.llInfoBanner.hideView()

                    b.graphSimulation.apply {
                        invalidate()
                        clear()
                    }
                }
                // Returning here means a zero amount never triggers a simulation request.
                return
            }

            // The fragment may be detached during the 500 ms pause below; fetchSimulation checks
            // isAdded again before using the activity.
            binding.tvCurrency.showView()

            // Wait before requesting the simulation
            delay(500)

            amountInput =
                NumberFormatHelper.parseLocalizedDouble(it).toString()

            if (isByAmount) {
                // By amount, reset goalAmount
                val currentMonthly = isMonthly  // local copy to allow smart cast

                // When isMonthly is null, no field is changed, so the values from the previous
                // input stay in place for the fetch.
                if (currentMonthly != null) {
                    if (currentMonthly) {
                        // Monthly input (by amount)
                        monthlyAmount = amountInput
                        onceAmount = null
                        goalAmount = null
                    } else {
                        // Once input (by amount)
                        onceAmount = amountInput
                        monthlyAmount = null
                        goalAmount = null
                    }
                }
            } else {
                // By goal → use goalAmount only, reset others
                goalAmount = amountInput
                monthlyAmount = null
                onceAmount = null
            }

            fetchSimulation()
        }
    }


    /**
     * Sends the current amounts for fundCode to the view model and logs an analytics event. A
     * missing fundCode or a detached fragment stops it silently.
     */
    fun fetchSimulation() {
            if (!isAdded || activity == null) return
            val requestCode = fundCode ?: return

            // check if the input amount is empty, don't fetch the data
            if (monthlyAmount == null && onceAmount == null && goalAmount == null) {

                // An id of -1 means no button in rgAmount is checked. The toast asks for an amount
                // when a button is checked and for a time frame when none is.
                if(binding!!.rgAmount.checkedRadioButtonId != -1){
                    showDefaultToast(requireActivity(),getString(R.string.error_msg_investment_amount))
                }else{
                    showDefaultToast(requireActivity(),"Please select a time frame")
                }

                return
            }

            // These local snapshots pass one consistent set of values even if the fields change
            // later.
            val currentMonthly = monthlyAmount
            val currentOnce = onceAmount
            val currentGoal = goalAmount

            viewModel.getSimulationGraphData(requestCode, currentMonthly, currentOnce, currentGoal)

            if (isAdded) {
                // The returned properties are cast to HashMap, which throws if the helper returns
                // another map type.
                val map = com.pellator.Pluang.utils.CommonHelpers.newEventProperties("product_code", "CT_PRODUCT_CODE") as HashMap<String, Any>
                map.put("product_code", requestCode)
                eventHelper.trackEventWithParamsAndBundle(
                    "mf_simulation_initiated", map, Bundle().apply {
                        putString("product_code", fundCode)
                    }
                )
            }
            }

    /**
     * Resets all chart styling; setGraphData calls it right after clear() on each redraw.
     */
    fun initChart(chart: LineChart) {
        if (!isAdded) return

        chart.apply {
            setDrawGridBackground(false)
            description.isEnabled = false
            setDrawBorders(false)
            axisLeft.isEnabled = true
            axisRight.isEnabled = false
            axisLeft.setDrawAxisLine(false)
            // Only the left axis draws horizontal grid lines; the right axis and all vertical grid
            // lines are off.
            axisLeft.setDrawGridLines(true)
            axisLeft.gridColor = ContextCompat.getColor(context, R.color.grayE6)
            axisLeft.gridLineWidth = 1f
            xAxis.setDrawAxisLine(false)
            xAxis.setDrawGridLines(false)
            xAxis.yOffset = 10f
            axisLeft.xOffset = 20f
            setExtraBottomOffset(20f)
            setPinchZoom(false)
            // Zoom and scale are disabled, so touch is used only for selecting points and for the
            // marker.
            setScaleEnabled(false)
            setTouchEnabled(true)
            setNoDataText(getString(R.string.no_data_for_selected))
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            // The library legend is turned off because rvGraphLegend shows the legend.
            legend.isEnabled = false
            legend.isWordWrapEnabled = true
            // Replays a 200 ms linear animation along x on every redraw.
            animateX(200, Easing.Linear)
        }
    }

    /**
     * integer is a chosen time-frame index, or null to default to the last one. Each non-null
     * response becomes one line. Empty or null data leaves the chart cleared, showing its no-data
     * text.
     */
    fun setGraphData(integer: Int?,data: List<FundSimulationGraphResponse?>?) {
        if (!isAdded) return

        binding!!.let {
            it.graphSimulation.clear()
            initChart(it.graphSimulation)

            dataSets = ArrayList()

            // Graph Data will not drawn since the data was not found.
            if (data.isNullOrEmpty()) return@let

            data.forEach { response ->
                if(response != null) {
                    // return@graphData skips only the current response's data set and chart
                    // update; its info banner is still handled below.
                    run graphData@{
                        if (isAdded) {
                            if(isByAmount){
                                binding!!.groupGoalTimeFrame.hideView()
                                val rowData = response.rows
                                if (rowData.isNullOrEmpty()) return@graphData

                                val entries: ArrayList<Entry> = ArrayList()


                                // Start X at 0 with the input amount
                                entries.add(0, Entry(0f, amountInput?.toFloat() ?: 0f))
                                for (i in 0..<response.rows!!.size) {
                                    val value = response.rows!![i].data
                                    // An empty data list in any row drops this response's whole
                                    // line, including the entries already collected.
                                    if(value.isNullOrEmpty()) return@graphData
                                    for (j in value){
                                        // Every value in one row is added at the same x, so a row
                                        // with several values gives several points at that x.
                                        j?.let { entries.add(Entry(i.toFloat()+1, it))  }
                                        // After the loops this holds the last value of the last
                                        // row, which is the default point shown in the legend and
                                        // summary.
                                        response.lastSelectedGraphPoint = value[value.lastIndex]
                                        if (integer != null){
                                            selectedIndex = integer
                                        }else{
                                            selectedIndex = response.timeFrameInMonths?.lastIndex
                                        }
                                    }
                                }

                                addDataSet(entries, response.colorCode, response.name)
                            }else{
                                binding!!.groupGoalTimeFrame.hideView()
                                val lastIndexTimeFrame = response.timeFrameInMonths

                                if (lastIndexTimeFrame.isNullOrEmpty()) return@graphData
                                // In goal mode the time-frame group is shown again only when this
                                // response has time frames.
                                binding!!.groupGoalTimeFrame.showView()

                                // selectedIndex must be a valid index into both timeFrameInMonths
                                // and rows; the get calls below throw otherwise.
                                selectedIndex = integer ?: response.timeFrameInMonths?.lastIndex

                                // For example, 60 months gives timeFrameYears = 5.
                                response.timeFrameInMonths?.get(selectedIndex!!)?.let {timeFrameYears = it / 12}

                                val rowData = response.rows
                                if (rowData.isNullOrEmpty()) return@graphData

                                monthlyInvestment = response.rows?.get(selectedIndex!!)?.monthlyInvestment
                                // Goal mode draws the series of one selected row across x, while
                                // by-amount mode draws one point per row.
                                val data = response.rows?.get(selectedIndex!!)?.data

                                if (isAdded) {
                                    if (monthlyInvestment != null)binding!!.layoutGraphProfitTotal.valueBottom.text = formatBalance(context,isIdrMode,monthlyInvestment!!.toDouble(), false)

                                    // Skip if data is null or empty
                                    if (!data.isNullOrEmpty()) {
                                        val entries: ArrayList<Entry> = ArrayList()
                                        // The goal line starts at the monthly investment at x = 0,
                                        // and value i of the row goes at x = i + 1.
                                        entries.add(0, Entry(0f, monthlyInvestment ?: 0f))
                                        for (i in 0..<data.size) {
                                            val value = data[i]
                                            value?.let { entries.add(Entry(i.toFloat() + 1, it)) }
                                            // The last value of the row becomes the default
                                            // selected point.
                                            response.lastSelectedGraphPoint = data[data.lastIndex]
                                        }

                                        addDataSet(entries, response.colorCode, response.name)
                                    }
                                }
                            }


                            /* =========================
                               Apply data to chart
                               ========================= */

                            val lineData = LineData(dataSets)

                            lineData.dataSets.forEach {
                                it.isHighlightEnabled = true
                            }

                            it.graphSimulation.data = lineData


                        }
                    }

                    // Each response either sets or hides the banner, so the last non-null response
                    // decides what is shown.
                    if (isAdded) {
                        val infoBanner = it.llInfoBanner
                        val description = response.simulationDescription

                        if (description != null) {
                            it.tvInfoBanner.text = response.simulationDescription
                            infoBanner.showView()
                        } else {
                            infoBanner.hideView()
                        }
                    }
                }
            }

            // The legend starts with the responses passed in as data; after a marker tap it is
            // switched to the responses field.
            legendAdapter = FundSimulationGraphLegendAdapter(data.filterNotNull(),isIdrMode)
            it.rvGraphLegend.apply {
                adapter = legendAdapter
                showView()
            }

            if(isByAmount){
                it.layoutGraphProfitTotal.apply {
                    firstGroup.showView()
                    secondGroup.hideView()
                }

            }else{
                it.layoutGraphProfitTotal.apply {
                    firstGroup.hideView()
                    secondGroup.showView()
                }
            }


            // null tells updateProfitTotal to use the default, pre-tap selection.
            updateProfitTotal(null)

            if(!isByAmount){
                it.groupGoalTimeFrame.showView()
            }

            // The callback receives the x of the tapped point and recomputes what the legend and
            // summary show.
            it.graphSimulation.marker =
                SimulationChartMarkerView(
                    activity,
                    it.graphSimulation.data ?: LineData(),
                    isIdrMode
                ) { x: Float ->
                    // this block runs when the graph is tapped
                    if (isAdded) {
                        responses?.forEach { response ->
                            if(isByAmount){
                                // For example, x = 3 reads the first value of rows[2] and sets
                                // selectedIndex to 2. x = 0 falls back to the entered amount, with
                                // selectedIndex -1.
                                if(x.toInt() != 0) {
                                    response?.lastSelectedGraphPoint =
                                        response?.rows?.get(x.toInt() - 1)?.data?.get(0)?.toFloat()
                                    selectedIndex = x.toInt() - 1
                                } else {
                                    response?.lastSelectedGraphPoint = amountInput?.toFloat()
                                    selectedIndex = -1
                                }
                            }else{
                                // In goal mode the selected row stays fixed. x = 0 maps to
                                // monthlyInvestment, and any other x maps to data[x - 1] of that
                                // row.
                                val x = x.toInt()
                                if (x == 0) {
                                    response?.lastSelectedGraphPoint = monthlyInvestment

                                } else {
                                    response?.lastSelectedGraphPoint =
                                        selectedIndex?.let { response?.rows?.get(it)?.data?.get(x-1) }
                                }
                            }
                        }

                        // The legend is rebound to the responses field and redrawn in full so that
                        // it shows the new lastSelectedGraphPoint values.
                        legendAdapter?.let { adapter ->
                            adapter.responses = responses
                            adapter.notifyDataSetChanged()
                        }

                        updateProfitTotal(x.toInt())



                    }
                }

            // onValueSelected then highlights every line at the tapped x.
            it.graphSimulation.setOnChartValueSelectedListener(this)

            /* =========================
               Chart styling
               ========================= */
            if (isAdded) {
                val txtColor = ContextCompat.getColor(
                    it.graphSimulation.context,
                    R.color.secondaryTextColor
                )
                val typeFace = ResourcesCompat.getFont(
                    it.graphSimulation.context,
                    R.font.founders_grotesk_pro_regular
                )

                it.graphSimulation.axisLeft.apply {
                    typeface = typeFace
                    textColor = txtColor
                    setTextSize(10f)
                    // Left-axis labels are the currency sign plus a compact number; toLong drops
                    // the fraction of each value.
                    valueFormatter = object : ValueFormatter() {
                        override fun getFormattedValue(value: Float): String {
                            return if (isIdrMode) {
                                getString(R.string.rupiah_sign) + NumberFormatHelper.formatCompactChart(value.toLong())
                            } else {
                                getString(R.string.dollar_sign) + NumberFormatHelper.formatCompactChart(value.toLong())
                            }
                        }
                    }
                }

                val xAxisLabels = ArrayList<String>()
                // By amount: index 0 is "Now" and each later index shows rows[index - 1].timeFrame
                // from the first response, but only while that row exists.
                val listIndex = if (isByAmount) {
                    xAxisLabels.clear()
                    lastEntries?.forEachIndexed { index, _ ->
                        if (index == 0) xAxisLabels.add("Now")
                        else {
                            val maxYearsLabel = responses?.get(0)?.rows?.size ?: 0
                            if (maxYearsLabel > index - 1) {
                                xAxisLabels.add(responses?.get(0)?.rows?.get(index - 1)?.timeFrame ?: "")
                            }
                        }
                    }
                    lastEntries
                } else {
                    // Goal mode labels only the two ends. With five entries, for example, the
                    // labels are "Now", "", "", "" and "5 Yrs".
                    xAxisLabels.clear()
                    lastEntries?.forEachIndexed { index, _ ->
                        xAxisLabels.add(
                            if (index == 0) "Now"
                            else if (index == lastEntries!!.lastIndex) "$timeFrameYears Yrs"
                            else ""
                        )
                    }
                    lastEntries
                }



                // Forcing one label per entry lines each integer x up with its entry in
                // xAxisLabels.
                listIndex?.let { entries ->
                    it.graphSimulation.xAxis.setLabelCount(entries.size, true)
                }

                it.graphSimulation.xAxis.apply {
                    valueFormatter = IndexAxisValueFormatter(xAxisLabels)
                    typeface = typeFace
                    textColor = txtColor
                    setTextSize(10f)
                }
            }

            // The chart is told its data changed before the redraw so that its axis ranges are
            // recalculated.
            it.graphSimulation.notifyDataSetChanged()
            it.graphSimulation.invalidate()
        }
    }

    /**
     * Builds one styled line for a response and appends it to dataSets. It also records its
     * entries as lastEntries, which later calls overwrite.
     */
    fun addDataSet(entries: ArrayList<Entry>, color: String?, xLabel: String?) {
        if (!isAdded) return

        val set = LineDataSet(entries, xLabel.orEmpty())
        set.setLineWidth(2f)
        set.setDrawCircles(true)
        set.setCircleRadius(2f)
        set.setDrawValues(false)
        set.setDrawCircleHole(false)
        // The point circles are always the same green; only the line color comes from the
        // response's hex code.
        set.setCircleColor(ContextCompat.getColor(binding!!.root.context, R.color.green06))
        set.setDrawVerticalHighlightIndicator(false)
        set.setDrawHorizontalHighlightIndicator(false)
        set.setColor(parseHexColor(color))
        dataSets?.add(set)
        lastEntries = entries
    }

    /**
     * integer is the tapped x, or null for the default. The summary describes the response at
     * index 1, so it stays hidden unless there are at least two responses.
     */
    fun updateProfitTotal(integer: Int?) {

        if (!isAdded ) return

        binding!!.let {

            val hasNoData = responses.isNullOrEmpty()
            val root = it.layoutGraphProfitTotal
            if (hasNoData || (responses?.size ?: 0) < 2) {
                root.root.hideView()
                return@let
            }

            root.root.showView()

            // The value currently selected on the second response, used as the current worth.
            val startLabel = responses?.get(1)?.lastSelectedGraphPoint ?: 0f

            val mode = investmentMode ?: return

            // Calculate the invested amount for the selected mode
            val priceFixed =
                when (mode) {

                    "AMOUNT_MONTHLY" -> {
                        // Invested = monthly amount × months at selectedIndex, and "Now" or no
                        // selection counts as 1 month. For example, 100000 with timeFrameInMonths
                        // [12, 36, 60] and selectedIndex 2 gives 100000 × 60 = 6,000,000.
                        val monthIndex = selectedIndex?.takeIf { it != -1 }
                            ?.let { responses?.get(1)?.timeFrameInMonths?.get(it) } ?: 1
                        val priceMonthly = monthlyAmount?.toFloat() ?: 0f
                        priceMonthly * monthIndex
                    }

                    "AMOUNT_ONLY_ONCE" -> onceAmount?.toFloat() ?: 0f

                    "GOAL" -> {
                        // In goal mode the invested figure comes from the selected row: the first
                        // nonProjectedData value by default, monthlyInvestment at x = 0, and
                        // otherwise nonProjectedData[x - 1].
                        val index = selectedIndex
                        val data = index
                            ?.let { responses?.get(1)?.rows?.get(index) }

                        when (integer) {
                            null -> data?.nonProjectedData?.firstOrNull() ?: 0f
                            0 -> data?.monthlyInvestment ?: 0f
                            else -> data?.nonProjectedData?.get(integer - 1) ?: 0f
                        }
                    }

                    else -> 0f
                }

            // For example, 6,600,000 against 6,000,000 invested gives a profit of 600,000 and 10%.
            // An invested figure of 0 makes the float division give NaN or Infinity.
            val profit = startLabel - priceFixed
            val percentage = (profit / priceFixed) * 100

            // Format label
            val percentageString = NumberFormatHelper.formatTwoDecimalsLocale(percentage.toDouble())

            val value = responses?.get(1)?.lastSelectedGraphPoint ?: 0F
            val startValue = formatBalance(context, isIdrMode, value.toDouble(), true)

            // format profit
            val sign = if (profit >= 0f) "+" else "-" // Manual sign
            // The sign is added by hand in front of the formatted profit.
            val valueProfitTotal = "$sign ${formatBalance(context, isIdrMode, profit.toDouble(), true)}" // Build profit string with sign

            // apply label
            root.tvByAmountTotalValue.text = startValue
            root.tvByGoalTotalValue.text = startValue
            root.tvByAmountProfit.text = "$valueProfitTotal ($percentageString%)"
            root.tvByGoalProfit.text = "$valueProfitTotal ($percentageString%)"

            with(it.layoutGraphProfitTotal) {
                // apply color
                when {
                    // A profit of exactly zero leaves both text colors as they were.
                    profit > 0.0 -> {
                        tvByAmountProfit.setTextColor(ContextCompat.getColor(this.root.context, R.color.green1FC))
                        tvByGoalProfit.setTextColor(ContextCompat.getColor(this.root.context, R.color.green1FC))
                    }

                    profit < 0.0 -> {
                        tvByAmountProfit.setTextColor(ContextCompat.getColor(this.root.context, R.color.redFF5))
                        tvByGoalProfit.setTextColor(ContextCompat.getColor(this.root.context, R.color.redFF5))
                    }
                }
            }
        }
    }

    /**
     * Reads the arguments that newInstance writes, under the same keys.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            fundCode = it.getString("FUND_CODE")
            fundName = it.getString("FUND_NAME")
            isIdrMode = it.getBoolean("IS_IDR_MODE")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_fund_home_simulation, container, false)
        binding = FragmentFundHomeSimulationBinding.bind(view)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is released in onDestroy rather than onDestroyView, so it still refers to
        // the old view between those two calls.
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model belongs to the activity and outlives this view. Clearing the value stops
        // a recreated view's observer from receiving the old graph as soon as it subscribes.
        viewModel.simulationGraphLiveData.value = null
    }

    override fun onResume() {
        super.onResume()
        binding!!.root.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection has to run first, because viewModelFactory is only set by it.
        activity?.let {
            (it.applicationContext as MainApplication).component.inject(this)
            // The view model is scoped to the activity, so other fragments of the same activity
            // share it.
            viewModel = ViewModelProvider(it, viewModelFactory).get(FundsHomeViewModel::class.java)
        }

        // Initialize LiveDataObserver
        if (isAdded) {
            // Set data to Chart after hit the endpoint of simulation API
            viewModel.simulationGraphLiveData.observe(
                viewLifecycleOwner,
                FundSimulationGraphStateObserver(binding!!, this)
            )
        }

        // set Label for Licence By View

        if (isAdded && activity != null) {
            val licenceByDesc = getString(
                if (isDarkMode())
                    R.string.your_mutual_fund_is_faciliated_by_dark
                else R.string.your_mutual_fund_is_faciliated_by
            )
            binding!!.tvLicencedByDesc.setHtmlText(licenceByDesc)

            // set currency icon
            val currencySymbol =
                if (isIdrMode) getString(R.string.rupiah_sign) else getString(R.string.dollar_sign)
            binding!!.tvCurrency.text = currencySymbol

            // This default check runs before the checked-change listeners are attached below, so
            // it does not trigger them.
            binding!!.rgAmountGoal.check(R.id.rb_amount)

            // The legend is laid out in two vertical columns.
            binding!!.rvGraphLegend.layoutManager = GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false)

            binding?.etAmount?.setOnEditorActionListener(EditorActionListener(this, 0))

            // set TextWatcher to the amount input
            if (isAdded) {
                binding!!.etAmount.apply {
                    // The watcher's textValue is observed for the view's lifetime;
                    // AmountInputObserver receives this fragment, the binding and the same
                    // watcher.
                    val textWatcher = AssetDecimalTextWatcher(this, 0)
                    this.addTextChangedListener(textWatcher)
                    textWatcher.textValue.observe(
                        viewLifecycleOwner,
                        AmountInputObserver(this@FundHomeSimulationFragment, binding!!, textWatcher, 0))
                }
            }
        }

        // Set click and checked-change listeners
        if (isAdded || activity != null) {
            binding!!.tvLicencedByDesc.setOnClickListener(ClickDispatcher(this, 24))

            // Both radio groups share one listener class, told apart by its last argument.
            binding!!.rgAmountGoal.setOnCheckedChangeListener(FundSimulationCheckedListener(this, binding!!, 0))
            binding!!.rgAmount.setOnCheckedChangeListener(FundSimulationCheckedListener(this, binding!!, 1))
        }
    }

    companion object {
        /**
         * Creates the fragment with the fund code, fund name and currency mode stored under the
         * keys that onCreate reads.
         */
        fun newInstance(fundCode: String, fundName: String, isIdrMode: Boolean): FundHomeSimulationFragment =
            FundHomeSimulationFragment().also {
                it.arguments = bundleOf("FUND_CODE" to fundCode, "FUND_NAME" to fundName, "IS_IDR_MODE" to isIdrMode)
            }
    }
}
