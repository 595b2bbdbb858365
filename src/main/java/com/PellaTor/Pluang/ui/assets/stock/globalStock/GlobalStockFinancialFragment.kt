/*
 * Shows a stock's financials in three sections (income statement, balance sheet and cash flow),
 * each with a chart, a data table and a row of period selectors. On view creation it takes the
 * activity-scoped GlobalStockHomeViewModel, attaches a GlobalStockFinancialObserver to each chart
 * stream, wires the click listeners and requests all three charts for the current timeframe. The
 * observers, listeners and stop actions all receive this fragment, and its public set…State,
 * set…Expanded and addTimeFrameSelectors methods move each section between shimmer, data and
 * no-data states. A period tap runs the matching item click action, which requests that period's
 * chart and redraws the bar chart around the tapped index. The binding exists only between
 * onCreateView and onDestroyView, and every method that touches it relies on being called inside
 * that window.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock

import app.crypto.overview.ViewUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.FragmentGlobalStockFinancialBinding
import com.PellaTor.databinding.ItemFinancialQuarterBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.financialsSection.BsFinancialChartHelper
import com.pellator.Pluang.ui.assets.stock.financialsSection.CfFinancialChartHelper
import com.pellator.Pluang.ui.assets.stock.financialsSection.IcFinancialChartHelper
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeViewModel
import com.pellator.Pluang.utils.applyFontMedium
import com.pellator.Pluang.utils.applyFontRegular
import com.pellator.Pluang.utils.dpToPx
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toIntOrZero
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.base.uiStates.ShimmerState
import com.pellator.domain.model.assets.stock.StockFinancialTimePeriod
import com.pellator.domain.model.assets.stock.TimeFrameSelectorModel
import app.stock.listeners.FinancialActionClickListener
import app.stock.listeners.FinancialLongClickListener
import app.stock.listeners.FinancialTabClickListener
import app.dialogs.FinancialPeriodClickListener
import java.util.ArrayList

/**
 * Arguments are read in onCreate, the binding lives from onCreateView to onDestroyView, and
 * onViewCreated needs both. The lateinit view model is assigned in onViewCreated, so onDataRefresh
 * and the click actions must not run before it.
 */
class GlobalStockFinancialFragment : BaseAndroidFragment() {

    /**
     * Null outside the view's lifetime. Every binding!! below throws if it runs before
     * onCreateView or after onDestroyView.
     */
    var binding: FragmentGlobalStockFinancialBinding? = null
    /**
     * Obtained with the activity as owner, so it is shared with the activity's other users of this
     * view model. Reading it before onViewCreated assigns it throws, because it is lateinit.
     */
    lateinit var globalStockHomeViewModel: GlobalStockHomeViewModel
    /**
     * Filled from the "stockId" argument. It stays 0 when there are no arguments, and
     * Bundle.getInt also gives 0 for a missing key. It is sent with every chart request.
     */
    var stockId = 0
    /**
     * From the "stockSymbol" argument and used in analytics events. A null symbol is left out of
     * the event map but still goes into the Bundle.
     */
    var stockSymbol: String? = null
    var stockName: String? = null
    var stockCode: String? = null
    var currencyCode: String? = null
    var companyName: String? = null
    var stockExchange: String? = null
    lateinit var cfBottomSheetDialog: BaseBottomSheetDialog
    /**
     * No method in this class assigns these lists. The item click actions pass them to the chart
     * helpers, and the tapped index must point into them.
     */
    var incomeStatementPeriods: List<StockFinancialTimePeriod>? = null
    var balanceSheetPeriods: List<StockFinancialTimePeriod>? = null
    var cashFlowPeriods: List<StockFinancialTimePeriod>? = null
    /**
     * Each item click action sets this to the tapped period's month. All three sections share it,
     * so it holds the last tap in any of them.
     */
    var selectedPeriod: String? = null
    /**
     * Sent with every chart request and passed to every chart helper reset. It starts as
     * "QUARTER".
     */
    var timeframe = "QUARTER"
    /**
     * Fixed at CHART; nothing in this class changes it.
     */
    val dataType: FinancialDataType = FinancialDataType.CHART
    var isInitialLoad = true
    /**
     * Last tapped index for each section, written by the matching item click action. Each starts
     * at 0.
     */
    var icSelectedIndex: Int? = 0
    var bsSelectedIndex: Int? = 0
    var cfSelectedIndex: Int? = 0
    /**
     * IcFinancialChartHelper is referenced without a constructor call, so this field holds that
     * single object. The balance sheet and cash flow helpers are new instances owned by this
     * fragment.
     */
    val icFinancialChartHelper = IcFinancialChartHelper
    val bsFinancialChartHelper = BsFinancialChartHelper()
    val cfFinancialChartHelper = CfFinancialChartHelper()
    /**
     * These are inner classes, so each callback reads and writes this fragment's fields and view
     * model directly.
     */
    val icItemClickAction = IcItemClickAction()
    val bsItemClickAction = BsItemClickAction()
    val cfItemClickAction = CfItemClickAction()

    companion object {
        // The declaration order sets the order in which onDataRefresh issues its three requests.
        enum class FinancialChartType {
            INCOME_STATEMENT, BALANCE_SHEET, CASH_FLOW
        }

        enum class FinancialDataType {
            CHART, TABLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 and getString returns null for missing keys, so a missing
        // argument leaves stockId at 0 and stockSymbol null.
        arguments?.let {
            stockId = it.getInt("stockId")
            stockSymbol = it.getString("stockSymbol")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container, because the fragment manager attaches the
        // returned root itself.
        binding = FragmentGlobalStockFinancialBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no views once they are destroyed. Any later binding!!
        // fails until a new view is created.
        binding = null
    }

    override fun onResume() {
        // Requests a layout pass on the root before super.onResume. This needs the binding, so it
        // relies on the view already existing.
        binding!!.root.requestLayout()
        super.onResume()
        // The same three values go into both a map and a Bundle. guest_user is a Boolean in the
        // map but its string form in the Bundle.
        val usData = hashMapOf<String, Any>()
        stockSymbol?.let { usData["product_symbol"] = it }
        usData["guest_user"] = !hasUserSession()
        val eventData = Bundle().apply {
            putString("product_symbol", stockSymbol)
            putString("guest_user", (!hasUserSession()).toString())
        }
        usData["tab"] = "Financials"
        eventData.putString("tab", "Financials")
        // This is sent on every resume, so returning to the tab logs product_tab_clicked again.
        eventHelper.trackEventWithParamsAndBundle("product_tab_clicked", usData, eventData)
    }

    /**
     * Requests all three charts at the current timeframe, passing null for both period arguments,
     * so no particular year or quarter is named. The when covers every enum value, giving one
     * request per type.
     */
    override fun onDataRefresh() {
        FinancialChartType.values().forEach { type ->
            when (type) {
                FinancialChartType.INCOME_STATEMENT -> {
                    globalStockHomeViewModel.getGlobalStocksIncomeStatementChartData(
                        stockId, timeframe, null, null
                    )
                }

                FinancialChartType.BALANCE_SHEET -> {
                    globalStockHomeViewModel.getGlobalStockBalanceSheetChart(
                        stockId, timeframe, null, null
                    )
                }

                FinancialChartType.CASH_FLOW -> {
                    globalStockHomeViewModel.getGlobalStocksCashFlowChartData(
                        stockId, timeframe, null, null
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This guards requireActivity below. When the check fails nothing is set up, and
        // globalStockHomeViewModel stays unassigned.
        if (isAdded && activity != null) {
            // ViewModelProvider with the activity as owner returns the same instance to every
            // fragment of that activity.
            globalStockHomeViewModel = ViewModelProvider(requireActivity()).get(
                GlobalStockHomeViewModel::class.java
            )
            // Each stream gets its own observer, numbered 0 to 3 in the order below. Observing
            // with viewLifecycleOwner removes the observers when the view is destroyed, which
            // matches the binding's lifetime.
            globalStockHomeViewModel.incomeStatementChart.observe(
                viewLifecycleOwner, GlobalStockFinancialObserver(this, 0)
            )
            globalStockHomeViewModel.balanceSheetChart.observe(
                viewLifecycleOwner, GlobalStockFinancialObserver(this, 1)
            )
            globalStockHomeViewModel.cashFlowChart.observe(
                viewLifecycleOwner, GlobalStockFinancialObserver(this, 2)
            )
            globalStockHomeViewModel.pairLiveData.observe(
                viewLifecycleOwner, GlobalStockFinancialObserver(this, 3)
            )
            // The three requests go out only after every observer is attached.
            onDataRefresh()
            // Each of the three tables gets a vertical, non-reversed list layout.
            binding!!.clIncomeStatementData.rvIncomeStatement.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding!!.clBalanceSheetData.recyclerView.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding!!.clCashFlowData.rvCashFlow.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The yearly and quarterly tabs share one listener class, told apart by 0 and 1, and
            // each receives the binding itself.
            binding!!.tvYearlySelector.setOnClickListener(
                FinancialTabClickListener(
                    this, binding!!, 0
                )
            )
            binding!!.tvQuarterlySelector.setOnClickListener(
                FinancialTabClickListener(
                    this, binding!!, 1
                )
            )
            // The action listener gets a distinct number for each view: 0 for tvFacilitatedBy,
            // then 1 to 3 for the income, balance sheet and cash flow dropdowns.
            binding!!.tvFacilitatedBy.setOnClickListener(
                FinancialActionClickListener(
                    this, 0
                )
            )
            binding!!.ivIncomeDropdown.setOnClickListener(
                FinancialActionClickListener(
                    this, 1
                )
            )
            // Each dropdown also has a long-click listener, numbered 0 to 2 in the same section
            // order.
            binding!!.ivIncomeDropdown.setOnLongClickListener(
                FinancialLongClickListener(
                    this, 0
                )
            )
            binding!!.ivBalanceDropdown.setOnClickListener(
                FinancialActionClickListener(
                    this, 2
                )
            )
            binding!!.ivBalanceDropdown.setOnLongClickListener(
                FinancialLongClickListener(
                    this, 1
                )
            )
            binding!!.ivCfDropdown.setOnClickListener(
                FinancialActionClickListener(
                    this, 3
                )
            )
            binding!!.ivCfDropdown.setOnLongClickListener(
                FinancialLongClickListener(
                    this, 2
                )
            )
        }
    }

    /**
     * SHOW hides the no-data view, makes the chart and indicators INVISIBLE so they keep their
     * space, and hands the shimmer to ViewUtils.checkAndStopShimmer. STOP and HIDE both end the
     * shimmer through CommonHelpers.stopShimmerAndHide. STOP (an error) then shows the no-data view,
     * while HIDE (data) shows the chart and hides it.
     */
    fun setBalanceSheetChartState(state: ShimmerState) {
        // Needs a live binding and throws after onDestroyView. BalanceSheetChartStopAction calls
        // this with STOP.
        binding!!.clBalanceSheetChart.let { chartData ->
            when (state) {
                ShimmerState.SHOW -> {
                    chartData.layoutNoDataGraph.root.hideView()
                    chartData.chartBalanceSheet.setInvisible()
                    chartData.clIndicators.setInvisible()
                    chartData.layoutChartShimmer.apply {
                        ViewUtils.checkAndStopShimmer(
                            this,
                            this,
                            "layoutChartShimmer",
                            this
                        )
                    }
                }

                ShimmerState.STOP -> {
                    chartData.chartBalanceSheet.setInvisible()
                    chartData.clIndicators.setInvisible()
                    chartData.layoutChartShimmer.apply {
                        com.pellator.Pluang.utils.CommonHelpers.stopShimmerAndHide(
                            this,
                            this,
                            "layoutChartShimmer",
                            this
                        )
                    }
                    // The no-data view is shown last, after the shimmer has been stopped.
                    chartData.layoutNoDataGraph.root.showView()
                }

                ShimmerState.HIDE -> {
                    chartData.apply {
                        // The chart and indicators become visible before the shimmer stops, and
                        // the no-data view is hidden last.
                        chartBalanceSheet.showView()
                        clIndicators.showView()
                        layoutChartShimmer.apply {
                            com.pellator.Pluang.utils.CommonHelpers.stopShimmerAndHide(
                                this,
                                this,
                                "layoutChartShimmer",
                                this
                            )
                        }
                    }
                    chartData.layoutNoDataGraph.root.hideView()
                }
            }
        }
    }

    /**
     * Same three states as setBalanceSheetChartState, applied to the cash flow chart, its
     * indicators, shimmer and no-data view. CashFlowChartStopAction calls it with STOP.
     */
    fun setCashFlowChartState(state: ShimmerState) {
        binding!!.clCashFlowChart.let { chartData ->
            when (state) {
                ShimmerState.SHOW -> {
                    chartData.layoutNoDataGraph.root.hideView()
                    chartData.chartCashFlow.setInvisible()
                    chartData.clIndicators.setInvisible()
                    chartData.layoutChartShimmer.apply {
                        ViewUtils.checkAndStopShimmer(
                            this,
                            this,
                            "layoutChartShimmer",
                            this
                        )
                    }
                }

                ShimmerState.STOP -> {
                    chartData.chartCashFlow.setInvisible()
                    chartData.clIndicators.setInvisible()
                    chartData.layoutChartShimmer.apply {
                        com.pellator.Pluang.utils.CommonHelpers.stopShimmerAndHide(
                            this,
                            this,
                            "layoutChartShimmer",
                            this
                        )
                    }
                    chartData.layoutNoDataGraph.root.showView()
                }

                ShimmerState.HIDE -> {
                    chartData.apply {
                        chartCashFlow.showView()
                        clIndicators.showView()
                        layoutChartShimmer.apply {
                            com.pellator.Pluang.utils.CommonHelpers.stopShimmerAndHide(
                                this,
                                this,
                                "layoutChartShimmer",
                                this
                            )
                        }
                    }
                    chartData.layoutNoDataGraph.root.hideView()
                }
            }
        }
    }

    /**
     * Same three states for the income statement chart and its indicators, shimmer and no-data
     * view. IncomeStatementChartStopAction calls it with STOP.
     */
    fun setIncomeStatementChartState(state: ShimmerState) {
        binding!!.clIncomeStatementChart.let { chartData ->
            when (state) {
                ShimmerState.SHOW -> {
                    chartData.layoutNoDataGraph.root.hideView()
                    chartData.chartIncomeStatement.setInvisible()
                    chartData.clIndicators.setInvisible()
                    chartData.layoutChartShimmer.apply {
                        ViewUtils.checkAndStopShimmer(
                            this,
                            this,
                            "layoutChartShimmer",
                            this
                        )
                    }
                }

                ShimmerState.STOP -> {
                    chartData.chartIncomeStatement.setInvisible()
                    chartData.clIndicators.setInvisible()
                    chartData.layoutChartShimmer.apply {
                        com.pellator.Pluang.utils.CommonHelpers.stopShimmerAndHide(
                            this,
                            this,
                            "layoutChartShimmer",
                            this
                        )
                    }
                    chartData.layoutNoDataGraph.root.showView()
                }

                ShimmerState.HIDE -> {
                    chartData.apply {
                        chartIncomeStatement.showView()
                        clIndicators.showView()
                        layoutChartShimmer.apply {
                            com.pellator.Pluang.utils.CommonHelpers.stopShimmerAndHide(
                                this,
                                this,
                                "layoutChartShimmer",
                                this
                            )
                        }
                    }
                    chartData.layoutNoDataGraph.root.hideView()
                }
            }
        }
    }

    /**
     * Table counterpart of the chart states. SHOW uses INVISIBLE to keep the list and header
     * space, while STOP uses GONE so they collapse and the no-data text takes their place.
     */
    fun setIncomeStatementState(state: ShimmerState) {
        binding!!.clIncomeStatementData.apply {
            when (state) {
                ShimmerState.SHOW -> {
                    // The no-data text is hidden first, so text left by an earlier STOP does not
                    // stay visible under the shimmer.
                    layoutNoDataText.root.hideView()
                    setVisibilityOnViews(
                        View.INVISIBLE, rvIncomeStatement, textDataHeader.root
                    )
                    layoutTextShimmer.apply {
                        ViewUtils.checkAndStopShimmer(
                            this, this, "layoutTextShimmer", this
                        )
                    }
                }

                ShimmerState.STOP -> {
                    setVisibilityOnViews(
                        View.GONE, rvIncomeStatement, textDataHeader.root
                    )
                    layoutTextShimmer.apply {
                        com.pellator.Pluang.utils.CommonHelpers.stopShimmerAndHide(
                            this, this, "layoutTextShimmer", this
                        )
                    }
                    layoutNoDataText.root.showView()
                }

                // VISIBLE undoes either the INVISIBLE from SHOW or the GONE from STOP.
                ShimmerState.HIDE -> {
                    setVisibilityOnViews(
                        View.VISIBLE, rvIncomeStatement, textDataHeader.root
                    )
                    layoutTextShimmer.apply {
                        com.pellator.Pluang.utils.CommonHelpers.stopShimmerAndHide(
                            this, this, "layoutTextShimmer", this
                        )
                    }
                    layoutNoDataText.root.hideView()
                }
            }
        }
    }

    /**
     * Unlike the income statement and cash flow tables, only the list and its header change here.
     * No shimmer or no-data view is touched, so the three states differ only in visibility:
     * INVISIBLE, GONE or VISIBLE.
     */
    fun setBalanceSheetTableState(state: ShimmerState) {
        binding!!.clBalanceSheetData.apply {
            when (state) {
                ShimmerState.SHOW -> {
                    setVisibilityOnViews(
                        View.INVISIBLE, recyclerView, textDataHeader.root
                    )
                }

                ShimmerState.STOP -> {
                    setVisibilityOnViews(
                        View.GONE, recyclerView, textDataHeader.root
                    )
                }

                ShimmerState.HIDE -> {
                    setVisibilityOnViews(
                        View.VISIBLE, recyclerView, textDataHeader.root
                    )
                }
            }
        }
    }

    /**
     * Same shape as setIncomeStatementState, applied to rvCashFlow and the cash flow header,
     * shimmer and no-data text.
     */
    fun setCashFlowTableState(state: ShimmerState) {
        binding!!.clCashFlowData.apply {
            when (state) {
                ShimmerState.SHOW -> {
                    layoutNoDataText.root.hideView()
                    setVisibilityOnViews(
                        View.INVISIBLE, rvCashFlow, textDataHeader.root
                    )
                    layoutTextShimmer.apply {
                        ViewUtils.checkAndStopShimmer(
                            this, this, "layoutTextShimmer", this
                        )
                    }
                }

                ShimmerState.STOP -> {
                    setVisibilityOnViews(
                        View.GONE, rvCashFlow, textDataHeader.root
                    )
                    layoutTextShimmer.apply {
                        com.pellator.Pluang.utils.CommonHelpers.stopShimmerAndHide(
                            this, this, "layoutTextShimmer", this
                        )
                    }
                    layoutNoDataText.root.showView()
                }

                ShimmerState.HIDE -> {
                    setVisibilityOnViews(
                        View.VISIBLE, rvCashFlow, textDataHeader.root
                    )
                    layoutTextShimmer.apply {
                        com.pellator.Pluang.utils.CommonHelpers.stopShimmerAndHide(
                            this, this, "layoutTextShimmer", this
                        )
                    }
                    layoutNoDataText.root.hideView()
                }
            }
        }
    }

    /**
     * ErrorHelper turns the throwable into a model. A code of 0 shows nothing, and any other code
     * shows the model's message as a short toast.
     */
    fun showError(e: Throwable) {
        val model = ErrorHelper.fromThrowable(e)
        if (model.code != 0) {
            Toast.makeText(activity, model.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Expanding shows the chart, table and date row and points the arrow up. Collapsing sets all
     * three GONE so the section takes no space. The state is stored on the shared view model as
     * isIncomeStatementCollapsed, which is always the inverse of expand.
     */
    fun setIncomeStatementExpanded(expand: Boolean) {
        binding!!.let { binding ->
            val arrow = binding.ivIncomeDropdown
            val sectionLayout = binding.rvIncomeDate
            val sectionChart = binding.clIncomeStatementChart
            val sectionData = binding.clIncomeStatementData
            if (expand) {
                setVisibilityOnViews(
                    View.VISIBLE, sectionChart.root, sectionData.root, sectionLayout
                )
                arrow.setImageResource(R.drawable.ic_black_arrow_up)
                globalStockHomeViewModel.isIncomeStatementCollapsed = false
            } else {
                setVisibilityOnViews(
                    View.GONE, sectionChart.root, sectionData.root, sectionLayout
                )
                arrow.setImageResource(R.drawable.ic_arrow_black_down)
                globalStockHomeViewModel.isIncomeStatementCollapsed = true
            }
        }
    }

    /**
     * Same as setIncomeStatementExpanded, but for the balance sheet views, and it records
     * isBalanceSheetCollapsed.
     */
    fun setBalanceSheetExpanded(expand: Boolean) {
        binding!!.let { binding ->
            val arrow = binding.ivBalanceDropdown
            val sectionLayout = binding.rvBalanceSheetDate
            val sectionChart = binding.clBalanceSheetChart
            val sectionData = binding.clBalanceSheetData
            if (expand) {
                setVisibilityOnViews(
                    View.VISIBLE, sectionChart.root, sectionData.root, sectionLayout
                )
                arrow.setImageResource(R.drawable.ic_black_arrow_up)
                globalStockHomeViewModel.isBalanceSheetCollapsed = false
            } else {
                setVisibilityOnViews(
                    View.GONE, sectionChart.root, sectionData.root, sectionLayout
                )
                arrow.setImageResource(R.drawable.ic_arrow_black_down)
                globalStockHomeViewModel.isBalanceSheetCollapsed = true
            }
        }
    }

    /**
     * Same as setIncomeStatementExpanded, but for the cash flow views, and it records
     * isCashFlowCollapsed.
     */
    fun setCashFlowExpanded(expand: Boolean) {
        binding!!.let { binding ->
            val arrow = binding.ivCfDropdown
            val sectionLayout = binding.rvCfDate
            val sectionChart = binding.clCashFlowChart
            val sectionData = binding.clCashFlowData
            if (expand) {
                setVisibilityOnViews(
                    View.VISIBLE, sectionChart.root, sectionData.root, sectionLayout
                )
                arrow.setImageResource(R.drawable.ic_black_arrow_up)
                globalStockHomeViewModel.isCashFlowCollapsed = false
            } else {
                setVisibilityOnViews(
                    View.GONE, sectionChart.root, sectionData.root, sectionLayout
                )
                arrow.setImageResource(R.drawable.ic_arrow_black_down)
                globalStockHomeViewModel.isCashFlowCollapsed = true
            }
        }
    }

    /**
     * Applies expand to the three sections in order, then sends a single product event, expand_all
     * or collapse_all, rather than one per section. The tab value "Financials" goes under adp_tab
     * in both the map and the Bundle.
     */
    fun setAllSectionsExpanded(expand: Boolean) {
        setIncomeStatementExpanded(expand)
        setBalanceSheetExpanded(expand)
        setCashFlowExpanded(expand)
        val eventName = if (expand) "expand_all" else "collapse_all"
        val adpTabKey = "adp_tab"
        val bundle = Bundle().apply {
            putString("adp_tab", "Financials")
        }
        val map = hashMapOf<String, Any?>(adpTabKey to "Financials")
        eventHelper.sendProductEvent(
            eventName,
            globalStockHomeViewModel.globalIndexName,
            stockSymbol,
            "GSS",
            null,
            map,
            bundle
        )
    }

    /**
     * Callback for income statement period taps. The request and the chart reset both use the
     * tapped position, so the highlighted bar and the requested data refer to the same period.
     */
    inner class IcItemClickAction :
        (Int, StockFinancialTimePeriod) -> Unit {
        override fun invoke(
            index: Int, timePeriod: StockFinancialTimePeriod
        ) {
            icSelectedIndex = index
            val fragment = this@GlobalStockFinancialFragment
            // The fetch is issued before selectedPeriod changes and before the chart reset. The
            // period's year and quarter go as the request's from and to dates.
            globalStockHomeViewModel.getGlobalStocksIncomeStatementChartData(
                stockId,
                timeframe,
                timePeriod.year,
                timePeriod.quarter
            )
            fragment.selectedPeriod = timePeriod.month
            // The reset reads the fragment's incomeStatementPeriods, not timePeriod, so index must
            // point into that list.
            fragment.icFinancialChartHelper.resetFinancialBarChart(
                fragment.binding!!.clIncomeStatementChart,
                fragment.incomeStatementPeriods,
                index,
                fragment.timeframe
            )
        }
    }

    /**
     * Balance sheet counterpart of IcItemClickAction. It follows the same steps in the same order:
     * record the index, request, set selectedPeriod, then reset the chart.
     */
    inner class BsItemClickAction :
        (Int, StockFinancialTimePeriod) -> Unit {
        override fun invoke(
            index: Int, timePeriod: StockFinancialTimePeriod
        ) {
            bsSelectedIndex = index
            val fragment = this@GlobalStockFinancialFragment
            globalStockHomeViewModel.getGlobalStockBalanceSheetChart(
                stockId,
                timeframe,
                timePeriod.year,
                timePeriod.quarter
            )
            fragment.selectedPeriod = timePeriod.month
            // The reset reads balanceSheetPeriods, so index must point into that list.
            fragment.bsFinancialChartHelper.resetFinancialBarChart(
                fragment.binding!!.clBalanceSheetChart,
                fragment.balanceSheetPeriods,
                index,
                fragment.timeframe
            )
        }
    }

    /**
     * Cash flow counterpart of IcItemClickAction, following the same order of steps.
     */
    inner class CfItemClickAction :
        (Int, StockFinancialTimePeriod) -> Unit {
        override fun invoke(
            index: Int, timePeriod: StockFinancialTimePeriod
        ) {
            cfSelectedIndex = index
            val fragment = this@GlobalStockFinancialFragment
            globalStockHomeViewModel.getGlobalStocksCashFlowChartData(
                stockId,
                timeframe,
                timePeriod.year,
                timePeriod.quarter
            )
            fragment.selectedPeriod = timePeriod.month
            // The reset reads cashFlowPeriods, so index must point into that list.
            fragment.cfFinancialChartHelper.resetFinancialBarChart(
                fragment.binding!!.clCashFlowChart,
                fragment.cashFlowPeriods,
                index,
                fragment.timeframe
            )
        }
    }

    /**
     * Rebuilds a section's selector row from scratch: one equally weighted cell per model, each
     * with its own click listener tied to financialChartType.
     */
    fun addTimeFrameSelectors(
        parentLayout: LinearLayoutCompat, selectorModelArray: ArrayList<TimeFrameSelectorModel>,
        financialChartType: FinancialChartType
    ) {
        // The row is cleared first, so repeated calls replace it instead of appending to it.
        parentLayout.removeAllViews()
        // context?.let skips every cell while the fragment has no context, which leaves the row
        // cleared and empty.
        selectorModelArray.forEach { selector ->
            context?.let { context ->
                val from = LayoutInflater.from(context)
                val from1 = ItemFinancialQuarterBinding.inflate(from, null, false)
                // Width 0 with weight 1 splits the row evenly; for example, three models get a
                // third of the width each.
                val params = LinearLayoutCompat.LayoutParams(
                    0, LinearLayoutCompat.LayoutParams.WRAP_CONTENT, 1F
                )
                // Only a two-cell row gets margins: 42dp on the left and 6dp on the right of each
                // cell, converted to pixels for the device.
                if (selectorModelArray.size == 2) {
                    params.leftMargin = context.dpToPx(42f)
                    params.rightMargin = context.dpToPx(6f)
                }
                from1.root.layoutParams = params
                var text: String?
                if (selector.quarter != null) {
                    text = selector.quarter
                }
                if (selector.year != null) {
                    text = selector.year
                }
                // The top line shows month when it has text and is hidden otherwise.
                if (selector.month.isNullOrEmpty().not()) {
                    from1.topText.text = selector.month
                    from1.topText.showView()
                } else {
                    from1.topText.hideView()
                }
                // When both year and quarter have text, the bottom line shows only the year's last
                // two characters. Otherwise it shows the full year, which may be null.
                if (selector.year.isNullOrEmpty().not() && selector.quarter.isNullOrEmpty().not()) {
                    // keep only the last two digits of the year
                    var shortYear = ""
                    // Keeps the characters at the last two indices. A four-character year keeps
                    // indices 2 and 3, and a one-character year keeps its only character, because
                    // index -1 never matches.
                    selector.year?.forEachIndexed { index, c ->
                        if (index == toIntOrZero(selector.year?.length) - 1 || index == toIntOrZero(
                                selector.year?.length
                            ) - 2
                        ) {
                            shortYear += c
                        }
                    }
                    from1.bottomText.text = shortYear
                } else {
                    from1.bottomText.text = selector.year
                }
                // A selected cell gets the blue background and the medium font on both lines.
                // Other cells clear the background and use the regular font, so reused styling
                // never carries over between rebuilds.
                if (selector.isSelected) {
                    from1.parentLayout.background = ContextCompat.getDrawable(
                        from1.parentLayout.context,
                        R.drawable.background_rect_blue_ee_solid_body
                    )
                    applyFontMedium(
                        from1.topText, from1.topText.context
                    )
                    applyFontMedium(
                        from1.bottomText, from1.bottomText.context
                    )
                } else {
                    from1.parentLayout.background = null
                    applyFontRegular(
                        from1.topText, from1.topText.context
                    )
                    applyFontRegular(
                        from1.bottomText, from1.bottomText.context
                    )
                }
                // Each cell's listener receives its own selector model, the section's chart type
                // and this fragment.
                val onClickAction = FinancialPeriodClickListener(
                    selector, financialChartType, this, 24
                )
                from1.root.setOnClickListener(onClickAction)
                // Cells are added in model order, so the row reads left to right in the same order
                // as selectorModelArray.
                parentLayout.addView(from1.root)
            }
        }
    }
}
