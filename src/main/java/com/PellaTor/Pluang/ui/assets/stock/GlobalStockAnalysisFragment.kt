/*
 * Shows a stock's analysis tab: an analyst-rating block with a price-target bar, a chart group, a
 * key-ratio list and a technical-signals list, each with its own shimmer and expand/collapse
 * state. All data comes from the activity-scoped GlobalStockHomeViewModel. onViewCreated fetches
 * that model, registers eight GlobalStockAnalysisObserver instances (told apart by index) on its
 * LiveData, and then calls onDataRefresh to request the stock data. Clicks on the view are routed
 * through StockAnalysisClickListener and StockAnalysisLongClickListener, also chosen by index. The
 * collapse flags are written back to the shared view model, and every binding!! access assumes it
 * runs between onCreateView and onDestroyView.
 */
package com.pellator.Pluang.ui.assets.stock

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.PellaTor.R
import com.PellaTor.databinding.FragmentGlobalStocksAnalysisBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.financialsSection.KeyMetricsObnoDexAdapter
import com.pellator.Pluang.ui.assets.stock.financialsSection.ObnoDexChildAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeViewModel
import com.pellator.Pluang.ui.signals.SignalsHelper
import com.pellator.Pluang.ui.signals.adapter.TechnicalsSignalsAdapter
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setNewLabelAnimation
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.domain.base.uiStates.ShimmerState
import com.pellator.domain.model.assets.stock.globalStock.AnalystCoverageResponse
import com.pellator.domain.model.assets.stock.globalStock.PriceTarget
import com.pellator.domain.model.signals.AnalystSignalPriceInfo
import com.pellator.domain.model.signals.BottomSheetInfoResponse
import com.pellator.domain.model.signals.GssSignalsData
import com.pellator.domain.model.signals.SignalsAssetItem
import com.pellator.domain.model.signals.TechnicalSignalsSearchResponse
import com.github.mikephil.charting.data.Entry

import java.math.BigDecimal

import app.clicklisteners.GlobalStockAnalysisObserver
import app.clicklisteners.StockAnalysisClickListener
import app.clicklisteners.StockAnalysisLongClickListener

class GlobalStockAnalysisFragment :
    BaseAndroidFragment(),
    ObnoDexChildAdapter.OnInfoIconClick,
    TechnicalsSignalsAdapter.onItemClick,
    KeyMetricsObnoDexAdapter.LongClickCallBack {
    var analystCoverage: AnalystCoverageResponse? = null
    var currentPrice: Double? = null
    var technicalSignals: TechnicalSignalsSearchResponse? = null
    var signalsData: GssSignalsData? = null
    var analystId: String? = null
    var priceInfo: AnalystSignalPriceInfo? = null
    var obnoDexAdapter: KeyMetricsObnoDexAdapter? = null
    var binding: FragmentGlobalStocksAnalysisBinding? = null
    /**
     * Assigned only in onViewCreated, and only when the fragment is added and has an activity. Any
     * callback that reaches it before then throws UninitializedPropertyAccessException.
     */
    lateinit var globalStockHomeViewModel: GlobalStockHomeViewModel
    /**
     * Stays 0 when the arguments carry no "stockId", because Bundle.getInt falls back to 0. That 0
     * is then passed to every load call in onDataRefresh.
     */
    var stockId: Int = 0
    var stockSymbol: String? = null
    var itemClickListener: StockOverviewFragment.OnItemClick? = null
    val entriesFirst = ArrayList<Entry>()
    val entriesSecond = ArrayList<Entry>()
    val entriesThird = ArrayList<Entry>()
    /**
     * A null position becomes 0, and it is used both as the asset id of the SignalsAssetItem and
     * as the second argument of the validation call. The place-order event is logged only when
     * stockSymbol is non-null.
     */
    override fun onItemSelected(
        position: Int?,
        title: String?,
        isLocked: Boolean,
    ) {
        if (isAdded) {
            val signalsAssetItem =
                SignalsAssetItem(
                    assetCategory = "globalStock",
                    assetId = position ?: 0,
                )
            globalStockHomeViewModel.getAnalystValidateTypePlaceOrder(signalsAssetItem, position ?: 0)
            stockSymbol?.let {
                SignalsHelper.logPlaceOrderTechnical(
                    "USSS",
                    it,
                    "analyst",
                    "adp_fundamentals",
                    null,
                    eventHelper,
                )
            }
        }
    }

    /**
     * The isAdded guard matters because requireActivity throws when the fragment is detached. The
     * dialog gets an empty string as its last argument.
     */
    override fun onInfoIconClick(title: String, content: String) {
        if (isAdded) {
            BaseSingleButtonBottomSheetDialog(
                requireActivity(),
                title,
                content,
                "",
            ).show()
        }
    }

    override fun onRefresh() {
        // Not required
    }

    /**
     * Fires three independent requests for the current stockId. Their results arrive through the
     * LiveData observed in onViewCreated, not as return values. hasUserSession() is read at call
     * time.
     */
    override fun onDataRefresh() {
        globalStockHomeViewModel.loadStockData(stockId, hasUserSession())
        globalStockHomeViewModel.getGlobalStocksObnoDex(stockId)
        globalStockHomeViewModel.getGlobalStockEarningsGraphData(stockId)
    }

    override fun onInfoClicked(response: BottomSheetInfoResponse?) {
        showInfoSheet(response)
    }

    /**
     * A long press expands every section and a release collapses them. isLongClick = true tells
     * toggleSections to leave the key-metrics adapter's expanded rows alone.
     */
    override fun onLongClick(isLongPress: Boolean) {
        toggleSections(isExpand = isLongPress, isLongClick = true)
    }

    /**
     * Toggles the analyst, chart and signals sections in that order, each writing its collapse
     * flag to the view model. On a normal click it also toggles every holder the key-metrics
     * adapter lists as expanded. It then tracks "expand_all" or "collapse_all" with the same
     * "adp_tab" value in both a map and a Bundle.
     */
    fun toggleSections(
        isExpand: Boolean,
        isLongClick: Boolean,
    ) {
        toggleAnalystRating(isExpand)
        toggleChartGroup(isExpand)
        toggleSignalsList(isExpand)

        if (!isLongClick) {
            obnoDexAdapter?.expandedHolders?.forEach {
                // toggleExpanded is resolved inside the adapter's scope via with, so it is a
                // member extension of the adapter. The !! cannot fail here, because the forEach
                // runs only when obnoDexAdapter was non-null at the safe call.
                with(obnoDexAdapter!!) { it.toggleExpanded(it.binding) }
            }
        }

        val adpClickBundle =
            Bundle().apply {
                putString("adp_tab", "Fundamentals")
            }
        val adpClickExtras =
            hashMapOf<String, Any>("adp_tab" to "Fundamentals")
        val eventName =
            if (isExpand) {
                "expand_all"
            } else {
                "collapse_all"
            }

        eventHelper.trackProductEvent(
            eventName,
            globalStockHomeViewModel.globalIndexName,
            stockSymbol,
            "GSS",
            null,
            adpClickExtras,
            adpClickBundle,
        )
    }

    /**
     * The divider is the opposite of the rating layout: it shows only while the section is
     * collapsed. The buy/hold/sell views follow the layout through setPercentViewsVisibility.
     * isAnalystCollapsed keeps the state on the activity-scoped view model rather than in this
     * fragment.
     */
    fun toggleAnalystRating(isExpand: Boolean) {
        binding!!.run {
            val icon = ivAnalystRatingDropdown
            val divider = divAnalystCoverage
            val handler = layoutAnalystRating

            if (isExpand) {
                // Expand the view
                setPercentViewsVisibility(View.VISIBLE)
                handler.root.showView()
                divider.hideView()
                globalStockHomeViewModel.isAnalystCollapsed = false
                icon.setImageResource(R.drawable.ic_black_arrow_up)
            } else {
                // Collapse the view
                setPercentViewsVisibility(View.GONE)
                handler.root.hideView()
                divider.showView()
                globalStockHomeViewModel.isAnalystCollapsed = true
                icon.setImageResource(R.drawable.ic_arrow_black_down)
            }
        }
    }

    /**
     * Shows or hides groupChart as one unit and mirrors the result into isChartCollapsed on the
     * view model.
     */
    fun toggleChartGroup(isExpand: Boolean) {
        binding!!.run {
            val icon = ivAnalysisDropdown
            val chartGroup = groupChart

            if (isExpand) {
                chartGroup.showView()
                globalStockHomeViewModel.isChartCollapsed = false
                icon.setImageResource(R.drawable.ic_black_arrow_up)
            } else {
                chartGroup.hideView()
                globalStockHomeViewModel.isChartCollapsed = true
                icon.setImageResource(R.drawable.ic_arrow_black_down)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement StockOverviewFragment.OnItemClick; otherwise this cast
        // throws ClassCastException when the fragment attaches.
        itemClickListener = context as StockOverviewFragment.OnItemClick
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, stockId stays 0 and the symbol and analyst id stay null.
        arguments?.let {
            stockId = it.getInt("stockId")
            stockSymbol = it.getString("stockSymbol")
            analystId = it.getString("analyst_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentGlobalStocksAnalysisBinding.inflate(inflater, container, false)
        // The binding was just assigned, so the !! only unwraps the safe call's nullable result.
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view tree be released. After this point any binding!! call
        // in this class throws NullPointerException until onCreateView runs again.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Forces a new layout pass each time the fragment resumes.
        binding!!.root.requestLayout()

        // "product_tab_clicked" is tracked on every resume, so coming back to this tab logs it
        // again. The map gets product_symbol only when it is non-null, while the Bundle always
        // gets the key. guest_user is a Boolean in the map but a String in the Bundle.
        val analyticsAttribute =
            HashMap<String, Any>().apply {
                stockSymbol?.let {
                    put("product_symbol", it as Any)
                }
                put("guest_user", !hasUserSession())
            }
        val firebaseProps =
            Bundle().apply {
                putString("product_symbol", stockSymbol)
                putString("guest_user", (!hasUserSession()).toString())
                putString("tab", "Fundamentals")
            }
        analyticsAttribute["tab"] = "Fundamentals"
        eventHelper.trackEventWithParamsAndBundle("product_tab_clicked", analyticsAttribute, firebaseProps)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        if (isAdded && activity != null) {
            // Scoping the model to the activity means this fragment shares LiveData values and
            // collapse flags with anything else that uses the same activity-scoped model.
            globalStockHomeViewModel = ViewModelProvider(requireActivity())[GlobalStockHomeViewModel::class.java]
            // Each observer is bound to viewLifecycleOwner, so it is removed when the view is
            // destroyed and registered again on the next onViewCreated. The index tells the shared
            // observer class which LiveData it is handling.
            globalStockHomeViewModel.placeOrderResult.observe(
                viewLifecycleOwner,
                GlobalStockAnalysisObserver(this, 0),
            )
            globalStockHomeViewModel.analystCoverage.observe(
                viewLifecycleOwner,
                GlobalStockAnalysisObserver(this, 1),
            )
            globalStockHomeViewModel.currentPrice.observe(
                viewLifecycleOwner,
                GlobalStockAnalysisObserver(this, 2),
            )
            globalStockHomeViewModel.overviewEarnings.observe(
                viewLifecycleOwner,
                GlobalStockAnalysisObserver(this, 3),
            )
            globalStockHomeViewModel.obnoDex.observe(
                viewLifecycleOwner,
                GlobalStockAnalysisObserver(this, 4),
            )
            globalStockHomeViewModel.pairLiveData.observe(
                viewLifecycleOwner,
                GlobalStockAnalysisObserver(this, 5),
            )
            globalStockHomeViewModel.technicalSignalsSearch.observe(
                viewLifecycleOwner,
                GlobalStockAnalysisObserver(this, 6),
            )
            globalStockHomeViewModel.signalsStatus.observe(
                viewLifecycleOwner,
                GlobalStockAnalysisObserver(this, 7),
            )
            // Loading is started only after all observers are attached.
            onDataRefresh()
            binding!!.apply {
                val fragment = this@GlobalStockAnalysisFragment
                // Each listener is picked by its index
                layoutAnalystRating.ivNumberAnalystsInfo.setOnClickListener(StockAnalysisClickListener(fragment, 0))
                layoutAnalystRating.ivPriceTargetInfo.setOnClickListener(StockAnalysisClickListener(fragment, 1))

                ivAnalystRatingDropdown.setOnClickListener(StockAnalysisClickListener(fragment, 2))
                // Long-click indices are numbered apart from click indices. For example, this
                // dropdown uses click index 2 but long-click index 1.
                ivAnalystRatingDropdown.setOnLongClickListener(StockAnalysisLongClickListener(fragment, 1))

                ivAnalysisDropdown.setOnClickListener(StockAnalysisClickListener(fragment, 3))
                ivAnalysisDropdown.setOnLongClickListener(StockAnalysisLongClickListener(fragment, 2))

                tvSeeCompleteFinancials.setOnClickListener(StockAnalysisClickListener(fragment, 4))
                tvFacilitatedBy.setOnClickListener(StockAnalysisClickListener(fragment, 5))
                layoutTechnicalsSignalsTitle.setOnClickListener(StockAnalysisClickListener(fragment, 6))

                ivTechnicalsDropdown.setOnClickListener(StockAnalysisClickListener(fragment, 7))
                ivTechnicalsDropdown.setOnLongClickListener(StockAnalysisLongClickListener(fragment, 0))
                setNewLabelAnimation(animSignals)
            }
        }
    }

    /**
     * Draws the price-target bar on a percentage scale from low to high. A missing target or price
     * hides the whole group and returns. The scale is widened when needed so that the current
     * price always lies inside it.
     */
    fun bindPriceTarget(
        priceTarget: PriceTarget?,
        currentPrice: Double?,
    ) {
        if (priceTarget == null || currentPrice == null) {
            binding!!.layoutAnalystRating.groupPriceTarget.hideView()
            return
        }
        binding!!.layoutAnalystRating.groupPriceTarget.showView()

        val low: Double
        val high: Double
        val edgeCase: Boolean
        val showLeftLabel: Boolean
        val showRightLabel: Boolean

        // Stretch the scale so that the current price lies inside it
        when {
            // Example: targetLow 100, targetHigh 150, consensus 130, current 120. The price is
            // inside the targets, so range = 50, the current marker sits at 40% and the target at
            // 60%. No separator is shown and both end labels stay visible.
            currentPrice >= priceTarget.targetLow &&
                currentPrice <= priceTarget.targetHigh -> {
                low = priceTarget.targetLow
                high = priceTarget.targetHigh
                edgeCase = false
                showLeftLabel = true
                showRightLabel = true
            }

            // Example: the same targets with current 180. The scale becomes 100..180 with range
            // 80, so current = 100% and target = 37.5%. A separator marks the old high at
            // (150-100)/80*100 = 62.5%, and the right label is hidden because the separator
            // carries the high text.
            currentPrice > priceTarget.targetHigh -> {
                low = priceTarget.targetLow
                high = currentPrice
                edgeCase = true
                showLeftLabel = true
                showRightLabel = false
            }

            else -> {
                low = currentPrice
                high = priceTarget.targetHigh
                edgeCase = true
                showLeftLabel = false
                showRightLabel = true
            }
        }

        // When low equals high (all three values equal), range is 0. The divisions below then
        // yield NaN, and that is passed to setValues as is.
        val range = (high - low)

        val currentPricePercent =
            (((currentPrice - low) / range) * 100)

        val targetPricePercent =
            (((priceTarget.targetConsensus - low) / range) * 100)

        val edgeCasePercentValue: Double
        val edgeCaseLabel: String
        if (edgeCase) {
            // This repeats the price test from the when above to choose which target bound the
            // separator marks. The else branch covers only a price below targetLow, because
            // edgeCase is false inside the range.
            if (currentPrice > priceTarget.targetHigh) {
                edgeCasePercentValue = (((priceTarget.targetHigh - low) / range) * 100)
                edgeCaseLabel = getString(R.string.high_usd, priceTarget.formattedValues?.targetHigh)
            } else {
                edgeCasePercentValue = (((priceTarget.targetLow - low) / range) * 100)
                edgeCaseLabel = getString(R.string.low_usd, priceTarget.formattedValues?.targetLow)
            }
        } else {
            edgeCasePercentValue = 0.0
            edgeCaseLabel = ""
        }

        // The low and high texts are always passed. showLeftLabel and showRightLabel decide which
        // of them appear, and the separator text stands in for the hidden one.
        binding!!.layoutAnalystRating.viewTarget.run {
            setValues(
                currentPercent = currentPricePercent,
                targetPercent = targetPricePercent,
                targetBubbleText = getString(R.string.target_usd, priceTarget.formattedValues?.targetConsensus),
                currentBubbleText = getString(R.string.current_usd, NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(currentPrice))),
                lowText = getString(R.string.low_usd, priceTarget.formattedValues?.targetLow),
                highText = getString(R.string.high_usd, priceTarget.formattedValues?.targetHigh),
                separatorPercent = edgeCasePercentValue,
                showSeparator = edgeCase,
                verticalSepText = edgeCaseLabel,
                showLeftLabel = showLeftLabel,
                showRightLabel = showRightLabel,
            )
        }
    }

    /**
     * Shows or hides the signals RecyclerView, swaps the arrow icon, and stores the state in
     * isSignalsCollapsed on the view model.
     */
    fun toggleSignalsList(isExpand: Boolean) {
        binding!!.run {
            val icon = ivTechnicalsDropdown
            val signalsList = rvSignals

            if (isExpand) {
                signalsList.showView()
                icon.setImageResource(R.drawable.ic_black_arrow_up)
                globalStockHomeViewModel.isSignalsCollapsed = false
            } else {
                signalsList.hideView()
                icon.setImageResource(R.drawable.ic_black_arrow_down)
                globalStockHomeViewModel.isSignalsCollapsed = true
            }
        }
    }

    /**
     * SHOW and STOP (an error) both keep the main layout hidden behind the shimmer. Only HIDE
     * reveals the content.
     */
    fun updateAnalystShimmer(state: ShimmerState) {
        binding!!.run {
            when (state) {
                ShimmerState.SHOW -> {
                    layoutAnalystRating.clMainLayout.hideView()
                    layoutAnalystRating.shimmerAnalystCoverage.showView()
                    layoutAnalystRating.shimmerAnalystCoverage.startShimmer()
                }

                ShimmerState.STOP -> {
                    layoutAnalystRating.clMainLayout.hideView()
                    layoutAnalystRating.shimmerAnalystCoverage.showView()
                    layoutAnalystRating.shimmerAnalystCoverage.stopShimmer()
                }

                ShimmerState.HIDE -> {
                    layoutAnalystRating.clMainLayout.showView()
                    layoutAnalystRating.shimmerAnalystCoverage.hideView()
                    layoutAnalystRating.shimmerAnalystCoverage.stopShimmer()
                }
            }
        }
    }

    /**
     * Gives the same visibility value to the percent circle and to the buy, hold and sell bars and
     * labels, so they always appear or disappear together.
     */
    fun setPercentViewsVisibility(visibility: Int) {
        binding!!.run {
            setVisibilityOnViews(
                visibility,
                layoutAnalystRating.clPercentCircle,
                layoutAnalystRating.pbBuy,
                layoutAnalystRating.pbHold,
                layoutAnalystRating.pbSell,
                layoutAnalystRating.tvBuy,
                layoutAnalystRating.tvSell,
                layoutAnalystRating.tvHold,
            )
        }
    }

    /**
     * The key-ratio list stays hidden in SHOW and STOP (an error), and it becomes visible only on
     * HIDE, after the shimmer is hidden.
     */
    fun updateObnoDexShimmer(viewState: ShimmerState) {
        binding!!.run {
            when (viewState) {
                ShimmerState.SHOW -> {
                    setVisibilityOnViews(
                        View.GONE,
                        rvKeyRatioParent,
                    )
                    obnoDexShimmer.showView()
                    obnoDexShimmer.startShimmer()
                }

                ShimmerState.STOP -> {
                    setVisibilityOnViews(
                        View.GONE,
                        rvKeyRatioParent,
                    )
                    obnoDexShimmer.showView()
                    obnoDexShimmer.stopShimmer()
                }

                ShimmerState.HIDE -> {
                    obnoDexShimmer.hideView()
                    obnoDexShimmer.stopShimmer()
                    setVisibilityOnViews(
                        View.VISIBLE,
                        rvKeyRatioParent,
                    )
                }
            }
        }
    }

    /**
     * Follows the same rule as the analyst shimmer: only HIDE reveals clSignalsMain, while SHOW
     * and STOP keep it hidden behind a visible shimmer. This shimmerAnalystCoverage belongs to the
     * fragment's own layout, not to the one inside layoutAnalystRating.
     */
    fun updateSignalsShimmer(viewState: ShimmerState) {
        binding!!.run {
            when (viewState) {
                ShimmerState.SHOW -> {
                    clSignalsMain.hideView()
                    shimmerAnalystCoverage.showView()
                    shimmerAnalystCoverage.startShimmer()
                }

                ShimmerState.HIDE -> {
                    clSignalsMain.showView()
                    shimmerAnalystCoverage.hideView()
                    shimmerAnalystCoverage.stopShimmer()
                }

                ShimmerState.STOP -> {
                    clSignalsMain.hideView()
                    shimmerAnalystCoverage.showView()
                    shimmerAnalystCoverage.stopShimmer()
                }
            }
        }
    }

    /**
     * Does nothing when the fragment is detached or has no context or activity. A null response is
     * passed to SignalsHelper unchanged.
     */
    fun showInfoSheet(response: BottomSheetInfoResponse?) {
        if (isAdded) {
            context?.let { ctx ->
                activity?.let {
                    SignalsHelper.showBottomSheetInfo(response, ctx, it)
                }
            }
        }
    }

    /**
     * Maps the button key to one info sheet from priceInfo and to an event name. A null priceInfo
     * still calls showInfoSheet with null. An unknown key opens no sheet, but the card-click event
     * is still logged with an empty name whenever stockSymbol is non-null.
     */
    override fun onAssetChecked(
        positiveButton: String,
        isLocked: Boolean,
    ) {
        if (isAdded) {
            val buttonName =
                when (positiveButton) {
                    "onCurrentPriceClick" -> {
                        showInfoSheet(response = priceInfo?.currentPrice)
                        "current_price"
                    }
                    "onTargetPriceClick" -> {
                        showInfoSheet(response = priceInfo?.targetPrice)
                        "target_price"
                    }
                    "onUpsideClick" -> {
                        showInfoSheet(response = priceInfo?.upSide)
                        "upside"
                    }
                    else -> ""
                }

            // Event log
            stockSymbol?.let {
                SignalsHelper.logSignalCardClicked(
                    buttonName,
                    "adp_fundamentals",
                    "analyst",
                    it,
                    "USSS",
                    null,
                    eventHelper,
                )
            }
        }
    }

    /**
     * Builds the order-restriction dialog from the latest view-model values. A missing user record
     * means transactions are not allowed, a missing description means buying is not allowed, and a
     * missing banner message becomes an empty string. The dialog appears only while both context
     * and activity are non-null.
     */
    override fun onDismiss2() {
        if (isAdded) {
            val globalStockDescription =
                globalStockHomeViewModel.stockDescription.value?.data
            val gssUserDetails = globalStockHomeViewModel.gssUser.value?.data
            val context = context
            val activity = activity
            if (context != null && activity != null) {
                val isAllowTransaction = gssUserDetails?.allowTransaction ?: false
                val isAllowedToBuy = if (globalStockDescription != null) globalStockDescription.enableBuy else false
                val bottomMessage = globalStockDescription?.bottomBannerMessage?.message.orEmpty()
                SignalsHelper.showOrderRestrictionDialog(
                    context,
                    "global_stock",
                    activity,
                    isAllowTransaction,
                    isAllowedToBuy,
                    bottomMessage,
                    false,
                    false,
                )
            }
        }
    }

    companion object
}
