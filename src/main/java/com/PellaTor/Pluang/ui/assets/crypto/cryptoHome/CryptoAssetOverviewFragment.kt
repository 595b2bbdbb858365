/*
 * Draws a coin's overview tab from the CryptoHomeViewModel it shares with its host activity, taken
 * in onAttach right after injection. onViewCreated wires views to AssetOverviewClickListener,
 * CryptoAssetClickListener and CryptoAssetLongClickListener instances, each carrying a numeric id.
 * It also wires ViewModel streams to observers tagged with ids in the same way. Those objects call
 * back into the public fields and methods here. The fragment keeps the latest loaded data, prices
 * and per-section expand flags as shared mutable state, and its toggle, shimmer, tracking and
 * dialog helpers are what those callbacks drive. The pager callback is registered with each view
 * and removed with it.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.crypto.overview.AssetOverviewClickListener
import app.crypto.overview.CryptoAssetClickListener
import app.crypto.overview.CryptoAssetLongClickListener
import app.crypto.overview.CryptoOverviewObserver
import app.crypto.overview.CryptoOverviewSectionObserver
import com.PellaTor.R
import com.PellaTor.databinding.FragmentCryptoOverviewBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoKeyStatsAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoNewsAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoRecommendationAdapter
import com.pellator.Pluang.ui.pocket.AssetEnumType
import com.pellator.Pluang.ui.pocket.RecurringPlanDetailActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.signals.SignalsHelper
import com.pellator.Pluang.ui.signals.adapter.TechnicalsSignalsAdapter
import com.pellator.Pluang.ui.technicalIndicators.adapter.TechnicalsTimeFramesAdapter
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.adapter.TransactionHistoryAdapter
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.base.uiStates.ShimmerState
import com.pellator.domain.model.assets.AssetHomeConstData
import com.pellator.domain.model.assets.crypto.AssetKeyStatsResponse
import com.pellator.domain.model.assets.crypto.AssetPerformanceResponse
import com.pellator.domain.model.assets.crypto.AssetRecommendationResponse
import com.pellator.domain.model.assets.crypto.CryptoPositionResponse
import com.pellator.domain.model.assets.crypto.CryptoRecurringBuyResponse
import com.pellator.domain.model.assets.crypto.Market
import com.pellator.domain.model.signals.BottomSheetInfoResponse
import com.pellator.domain.model.signals.TechnicalSignalsSearchResponse
import com.pellator.domain.model.signals.TechnicalSignalsValidateRequest
import com.pellator.domain.model.socket.SocketData
import com.pellator.domain.model.technicalIndicators.TechnicalsRequest
import com.pellator.domain.model.technicalIndicators.TechnicalsResponse
import com.pellator.domain.model.technicalIndicators.TimeFrames
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.model.wallet.transactionHistory.TransactionsListData
import java.util.Locale
import javax.inject.Inject
import kotlin.math.abs

/**
 * The overview tab of a coin's page: the user's position, performance, key stats, about, news,
 * recommendations, earn and recurring buys, signals and technicals. It shares the page's
 * CryptoHomeViewModel (the page loads the data) and each stream is drawn by a CryptoOverviewSectionObserver
 * or CryptoOverviewObserver under the id of the branch that handles it.
 */
class CryptoAssetOverviewFragment :
    BaseAndroidFragment(),
    CryptoKeyStatsAdapter.OnItemClick,
    CryptoRecommendationAdapter.OnItemClick,
    CryptoNewsAdapter.OnItemClick,
    TechnicalsSignalsAdapter.onItemClick,
    TechnicalsTimeFramesAdapter.OnTimeFrameItemClick,
    TransactionHistoryAdapter.OnItemClick {

    /**
     * Supplied by the application component in onAttach; it must be set before the ViewModel
     * lookup that follows there.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set in onCreateView and tied to the current view; several methods below return early when
     * the fragment is not added.
     */
    lateinit var binding: FragmentCryptoOverviewBinding
    /**
     * Obtained with the activity as owner, so it is the same instance that anything asking through
     * that activity's store receives.
     */
    lateinit var viewModel: CryptoHomeViewModel

    /** The page's ViewModel under the name the overview's listeners read. */
    val overviewViewModel: CryptoHomeViewModel get() = viewModel
    /**
     * These read through to the ViewModel on every access, so they follow whatever asset it
     * currently holds.
     */
    val assetSymbol: String? get() = viewModel.assetSymbol
    val assetName: String? get() = viewModel.assetName
    val assetId: String? get() = viewModel.assetId
    val productSymbol: String? get() = assetSymbol
    /** The page's pager; its tabs past the overview open from the sections' "more". */
    val viewPager: ViewPager2? get() = (activity as? CryptoHomeActivity)?.binding?.viewPager
    /** Pro mode adds the technicals tab, one page further along. */
    val hasAssetAccess: Boolean get() = (activity as? CryptoHomeActivity)?.hasTechnicalSignals == true

    /**
     * Latest data kept for later taps: assetConstData and user feed the order-restriction dialog,
     * recurringBuyResponse supplies the plan id for the manage screen, and a non-null
     * assetPerformance is what lets the price bar and its popup draw.
     */
    var assetConstData: AssetHomeConstData? = null
    var user: User? = null
    var cryptoPosition: CryptoPositionResponse? = null
    var assetPerformance: AssetPerformanceResponse? = null
    var recurringBuyResponse: CryptoRecurringBuyResponse? = null
    var technicalSignalsSearchResponse: TechnicalSignalsSearchResponse? = null
    var technicalsResponse: TechnicalsResponse? = null
    /**
     * timeFrames holds the list whose isSelected flags updateTimeFrameSelection rewrites, and
     * timeFramesAdapter is refreshed after each rewrite.
     */
    var timeFrames: TimeFrames? = null
    var timeFramesAdapter: TechnicalsTimeFramesAdapter? = null
    var recommendationAdapter: CryptoRecommendationAdapter? = null
    /**
     * The label of the last signal whose buy was tapped, stored in onItemSelected just before the
     * validation request.
     */
    var selectedSignalAsset: String? = null
    /** The position's price precision, which the average buy price and the time frames are read with. */
    var selectedTimeFrameIndex = 0
    /**
     * The period's range and the live mid price read by updatePriceProgress; while high and low
     * are both 0 the range is 0 and the bar shows 0.
     */
    var highPrice = 0.0
    var lowPrice = 0.0
    var currentPrice = 0.0
    var isRecurringEnabled = false
    /**
     * Mirrors openPositionExpanded after each open-orders toggle; see toggleOpenPositionSection.
     */
    var isOpenOrdersCollapsed = false

    // Each flag holds the state that the next toggle of its section applies
    var newsExpanded = false
    var keyStatsExpanded = false
    var performanceExpanded = false
    var technicalsExpanded = false
    var userPositionExpanded = false
    var analystExpanded = false
    var openPositionExpanded = false
    var recurringExpanded = false
    var recurringDropDownExpanded = false
    var aboutExpanded = false
    var recommendationExpanded = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as MainApplication).component.inject(this)
        // Injection above has to come first because this lookup reads viewModelFactory; doing it
        // here makes the ViewModel ready before any view callback runs.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[CryptoHomeViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentCryptoOverviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /** Tracks the technicals tab's opening on the page's pager while this tab's view lives. */
    private val technicalIconPageCallback = TechnicalIconPageCallback(this)

    override fun onDestroyView() {
        // The pager belongs to the activity and outlives this view, so the callback is removed
        // here; when the host is not a CryptoHomeActivity, viewPager is null and neither this nor
        // the registration happens.
        viewPager?.unregisterOnPageChangeCallback(technicalIconPageCallback)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the removal in onDestroyView, so a recreated view registers the callback
        // once again after the previous removal.
        viewPager?.registerOnPageChangeCallback(technicalIconPageCallback)
        with(binding) {
            // Only list orientations are fixed here: key stats run vertically, recommendations and
            // time frames horizontally, and open orders use the default vertical layout.
            keyStatsLayout.statsRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            keyStatsLayout.statsRecyclerView.itemAnimator = DefaultItemAnimator()
            recommendationSection.rvRecommendationSection.layoutManager =
                LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            technicalIndicatorsSection.rvTimeFrames.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            openOrdersLayout.ordersList.layoutManager = LinearLayoutManager(context)

            // One listener class serves many views and the id picks the branch it runs, so
            // changing an id changes that view's behaviour. Several views, such as the news icon
            // and the key-stats arrow, also get a long-press listener below.
            userPositionLayout.tvRewards.setOnClickListener(AssetOverviewClickListener(this@CryptoAssetOverviewFragment, 0))
            userPositionLayout.tvInReview.setOnClickListener(AssetOverviewClickListener(this@CryptoAssetOverviewFragment, 1))
            userPositionLayout.tvInReviewValue.setOnClickListener(AssetOverviewClickListener(this@CryptoAssetOverviewFragment, 2))
            cryptoNewsSection.descriptionText.setOnClickListener(AssetOverviewClickListener(this@CryptoAssetOverviewFragment, 3))
            userPositionLayout.unitsOwnedText.setOnClickListener(AssetOverviewClickListener(this@CryptoAssetOverviewFragment, 4))
            userPositionLayout.balanceText.setOnClickListener(AssetOverviewClickListener(this@CryptoAssetOverviewFragment, 5))
            userPositionLayout.averageBuyPriceText.setOnClickListener(AssetOverviewClickListener(this@CryptoAssetOverviewFragment, 6))
            userPositionLayout.unrealisedGainText.setOnClickListener(AssetOverviewClickListener(this@CryptoAssetOverviewFragment, 7))
            userPositionLayout.todaysReturnText.setOnClickListener(AssetOverviewClickListener(this@CryptoAssetOverviewFragment, 8))
            userPositionLayout.availableForSaleText.setOnClickListener(AssetOverviewClickListener(this@CryptoAssetOverviewFragment, 9))
            userPositionLayout.tvPendingBalance.setOnClickListener(AssetOverviewClickListener(this@CryptoAssetOverviewFragment, 10))
            userPositionLayout.tvPocketBalance.setOnClickListener(AssetOverviewClickListener(this@CryptoAssetOverviewFragment, 11))
            tvLicencedByDesc.setOnClickListener(AssetOverviewClickListener(this@CryptoAssetOverviewFragment, 12))
            recommendationSection.dropDownIcon.setOnClickListener(AssetOverviewClickListener(this@CryptoAssetOverviewFragment, 13))
            cryptoNewsSection.titleText.setOnClickListener(AssetOverviewClickListener(this@CryptoAssetOverviewFragment, 14))
            cryptoNewsSection.iconImage.setOnClickListener(AssetOverviewClickListener(this@CryptoAssetOverviewFragment, 15))
            keyStatsLayout.layoutKeyStatsSectionTitle.setOnClickListener(AssetOverviewClickListener(this@CryptoAssetOverviewFragment, 16))
            keyStatsLayout.dropdownIcon.setOnClickListener(AssetOverviewClickListener(this@CryptoAssetOverviewFragment, 17))
            layoutAbout.bodyText.setOnClickListener(AssetOverviewClickListener(this@CryptoAssetOverviewFragment, 18))
            performanceSection.timePeriodText.setOnClickListener(AssetOverviewClickListener(this@CryptoAssetOverviewFragment, 19))
            userPositionLayout.clMyPositionContent.setOnClickListener(AssetOverviewClickListener(this@CryptoAssetOverviewFragment, 21))
            performanceSection.root.setOnClickListener(AssetOverviewClickListener(this@CryptoAssetOverviewFragment, 22))
            technicalIndicatorsSection.ivTechnicalsDropdown.setOnClickListener(AssetOverviewClickListener(this@CryptoAssetOverviewFragment, 24))
            technicalIndicatorsSection.technicalsTitleLayout.setOnClickListener(AssetOverviewClickListener(this@CryptoAssetOverviewFragment, 25))
            technicalIndicatorsSection.ivOverallSummaryInfo.setOnClickListener(AssetOverviewClickListener(this@CryptoAssetOverviewFragment, 26))
            technicalIndicatorsSection.layoutOverallSummary.setOnClickListener(AssetOverviewClickListener(this@CryptoAssetOverviewFragment, 27))
            analystCoverage.technicalDropdown.setOnClickListener(AssetOverviewClickListener(this@CryptoAssetOverviewFragment, 28))

            // A second family of tap ids; ids 4 and 11 of this class are also run from code by
            // onTransactionClick and showRrBottomSheet.
            openOrdersLayout.dropdownIcon.setOnClickListener(CryptoAssetClickListener(this@CryptoAssetOverviewFragment, 0))
            openOrdersLayout.ordersTitle.setOnClickListener(CryptoAssetClickListener(this@CryptoAssetOverviewFragment, 1))
            addRecurringLayout.dropDownIcon.setOnClickListener(CryptoAssetClickListener(this@CryptoAssetOverviewFragment, 2))
            recurringTransactionLayout.dropDownIcon.setOnClickListener(CryptoAssetClickListener(this@CryptoAssetOverviewFragment, 3))
            openOrdersLayout.viewMore.setOnClickListener(CryptoAssetClickListener(this@CryptoAssetOverviewFragment, 4))
            userPositionLayout.ivBalanceArrow.setOnClickListener(CryptoAssetClickListener(this@CryptoAssetOverviewFragment, 5))
            layoutAbout.ivDropDownAbout.setOnClickListener(CryptoAssetClickListener(this@CryptoAssetOverviewFragment, 7))
            layoutAbout.descriptionLayoutDescTv.setOnClickListener(CryptoAssetClickListener(this@CryptoAssetOverviewFragment, 8))
            recommendationSection.titleText.setOnClickListener(CryptoAssetClickListener(this@CryptoAssetOverviewFragment, 9))
            recurringTransactionLayout.tvRipDetails.setOnClickListener(CryptoAssetClickListener(this@CryptoAssetOverviewFragment, 12))

            // Long presses on the section arrows, each with its own id, set alongside the tap
            // listeners already placed on the same views.
            cryptoNewsSection.iconImage.setOnLongClickListener(CryptoAssetLongClickListener(this@CryptoAssetOverviewFragment, 0))
            keyStatsLayout.dropdownIcon.setOnLongClickListener(CryptoAssetLongClickListener(this@CryptoAssetOverviewFragment, 1))
            performanceSection.root.setOnLongClickListener(CryptoAssetLongClickListener(this@CryptoAssetOverviewFragment, 2))
            technicalIndicatorsSection.ivTechnicalsDropdown.setOnLongClickListener(CryptoAssetLongClickListener(this@CryptoAssetOverviewFragment, 3))
            userPositionLayout.clMyPositionContent.setOnLongClickListener(CryptoAssetLongClickListener(this@CryptoAssetOverviewFragment, 4))
            analystCoverage.technicalDropdown.setOnLongClickListener(CryptoAssetLongClickListener(this@CryptoAssetOverviewFragment, 5))
            openOrdersLayout.dropdownIcon.setOnLongClickListener(CryptoAssetLongClickListener(this@CryptoAssetOverviewFragment, 6))
            addRecurringLayout.dropDownIcon.setOnLongClickListener(CryptoAssetLongClickListener(this@CryptoAssetOverviewFragment, 7))
            recurringTransactionLayout.dropDownIcon.setOnLongClickListener(CryptoAssetLongClickListener(this@CryptoAssetOverviewFragment, 8))
            layoutAbout.ivDropDownAbout.setOnLongClickListener(CryptoAssetLongClickListener(this@CryptoAssetOverviewFragment, 9))
            recommendationSection.dropDownIcon.setOnLongClickListener(CryptoAssetLongClickListener(this@CryptoAssetOverviewFragment, 10))
        }
        with(viewModel) {
            // Observing with viewLifecycleOwner ends delivery at onDestroyView, so no update
            // reaches a binding from a destroyed view. A recreated view registers again and, as
            // LiveData does, receives each stream's latest value.
            crypto3pNewsLiveData.observe(viewLifecycleOwner, CryptoOverviewSectionObserver(this@CryptoAssetOverviewFragment, 0))
            aboutLiveData.observe(viewLifecycleOwner, CryptoOverviewSectionObserver(this@CryptoAssetOverviewFragment, 1))
            aboutErrorLiveData.observe(viewLifecycleOwner, CryptoOverviewSectionObserver(this@CryptoAssetOverviewFragment, 2))
            userProfileLiveData.observe(viewLifecycleOwner, CryptoOverviewSectionObserver(this@CryptoAssetOverviewFragment, 3))
            recurringBuyLiveData.observe(viewLifecycleOwner, CryptoOverviewSectionObserver(this@CryptoAssetOverviewFragment, 4))
            technicalsLiveData.observe(viewLifecycleOwner, CryptoOverviewSectionObserver(this@CryptoAssetOverviewFragment, 5))
            timeFramesLiveData.observe(viewLifecycleOwner, CryptoOverviewSectionObserver(this@CryptoAssetOverviewFragment, 6))
            keyStatsLiveData.observe(viewLifecycleOwner, CryptoOverviewSectionObserver(this@CryptoAssetOverviewFragment, 7))
            recommendationLiveData.observe(viewLifecycleOwner, CryptoOverviewSectionObserver(this@CryptoAssetOverviewFragment, 8))
            performanceLiveData.observe(viewLifecycleOwner, CryptoOverviewSectionObserver(this@CryptoAssetOverviewFragment, 9))
            performanceErrorLiveData.observe(viewLifecycleOwner, CryptoOverviewSectionObserver(this@CryptoAssetOverviewFragment, 10))
            errorLiveData.observe(viewLifecycleOwner, CryptoOverviewSectionObserver(this@CryptoAssetOverviewFragment, 11))
            assetPositionLiveData.observe(viewLifecycleOwner, CryptoOverviewSectionObserver(this@CryptoAssetOverviewFragment, 12))
            constDataLiveData.observe(viewLifecycleOwner, CryptoOverviewSectionObserver(this@CryptoAssetOverviewFragment, 13))
            pendingTransactionsLiveData.observe(viewLifecycleOwner, CryptoOverviewSectionObserver(this@CryptoAssetOverviewFragment, 14))
            // These three observers also receive the ViewModel itself, the receiver of the
            // enclosing with block.
            socketDataLiveData.observe(viewLifecycleOwner, CryptoOverviewObserver(this@CryptoAssetOverviewFragment, this, 0))
            technicalSignalsLiveData.observe(viewLifecycleOwner, CryptoOverviewObserver(this@CryptoAssetOverviewFragment, this, 1))
            validateTechnicalsLiveData.observe(viewLifecycleOwner, CryptoOverviewObserver(this@CryptoAssetOverviewFragment, this, 2))
        }
    }

    /** A live price: the performance section's bar follows it. */
    fun handleSocketData(data: SocketData?, section: String?) {
        // A message without a price is ignored.
        val price = data?.currentPrice ?: return
        // The mid price is always stored, but the bar is redrawn only when performance data is
        // present, so a price that arrives earlier is kept for a later redraw.
        currentPrice = price.midPrice
        if (assetPerformance != null) updatePriceProgress()
    }

    /**
     * SHOW and STOP both leave the placeholder visible and differ only in whether it animates;
     * HIDE removes it and stops it.
     */
    fun updateAnalystShimmer(state: ShimmerState) {
        with(binding.analystCoverage.shimmerAnalystCoverage) {
            when (state) {
                ShimmerState.SHOW -> { showView(); startShimmer() }
                ShimmerState.STOP -> { showView(); stopShimmer() }
                ShimmerState.HIDE -> { hideView(); stopShimmer() }
            }
        }
    }

    /**
     * While loading, the shimmer takes the place of the open-position content. SHOW also reveals
     * the whole card, and HIDE swaps the content back in and reveals the card and the divider
     * below it.
     */
    fun updateOpenOrdersShimmer(state: ShimmerState) {
        with(binding.openOrdersLayout) {
            when (state) {
                ShimmerState.SHOW -> {
                    root.showView()
                    shimmerLayoutAssetUserPosition.showView()
                    clOpenPosition.hideView()
                    shimmerLayoutAssetUserPosition.startShimmer()
                }
                ShimmerState.STOP -> {
                    shimmerLayoutAssetUserPosition.showView()
                    clOpenPosition.hideView()
                    shimmerLayoutAssetUserPosition.stopShimmer()
                }
                ShimmerState.HIDE -> {
                    shimmerLayoutAssetUserPosition.hideView()
                    shimmerLayoutAssetUserPosition.stopShimmer()
                    root.showView()
                    clOpenPosition.showView()
                    binding.viewOpenOrderDivider.showView()
                }
            }
        }
    }

    /** The technicals arrived (or failed): their placeholder stops and goes. */
    fun showTechnicalsShimmer() {
        if (!isAdded) return
        binding.technicalIndicatorsSection.shimmerTechnicals.apply { stopShimmer(); hideView() }
    }

    /** The technicals are loading: their placeholder shows and runs. */
    fun hideTechnicalsShimmer() {
        if (!isAdded) return
        binding.technicalIndicatorsSection.shimmerTechnicals.apply { showView(); startShimmer() }
    }

    /** Marks the chosen time frame; the first while none has been chosen. */
    fun updateTimeFrameSelection() {
        // Clears every flag before setting one, so at most one frame is marked. An index beyond
        // the list marks none, a null list does nothing, and a null adapter only skips the
        // refresh.
        timeFrames?.timeFrames?.let { list ->
            list.forEach { it.isSelected = false }
            list.getOrNull(selectedTimeFrameIndex)?.isSelected = true
            timeFramesAdapter?.notifyDataSetChanged()
        }
    }

    override fun onTimeFrameClick(position: Int, timeFrame: String?) {
        // A null frame is ignored, so the index, the request and the tracking all stay as they
        // were.
        timeFrame ?: return
        // Stored before updateTimeFrameSelection, which reads it; the fetch is started first and
        // the selection is redrawn without waiting for its result.
        selectedTimeFrameIndex = position
        // The request names the asset class as cryptocurrency together with this page's id and
        // symbol.
        viewModel.fetchTechnicals(TechnicalsRequest("cryptocurrency", assetId, assetSymbol, timeFrame))
        updateTimeFrameSelection()
        trackButtonEvent("technical_icon_click", timeFrame, false)
    }

    fun goToManageRecurringOrders() {
        // Opens the recurring plan screen for crypto in rupiah, with the plan id from the last
        // recurring-buy response; with no response loaded the id passed is null.
        startActivity(RecurringPlanDetailActivity.createIntent(activity, AssetEnumType.CRYPTO,
            recurringBuyResponse?.recurringOrderId, null, "IDR"))
    }

    /** The add-recurring card starts a recurring buy of the coin, as the recurring button does. */
    fun showRrBottomSheet() {
        // Runs the listener's id 11 branch with the card's root as the tapped view.
        CryptoAssetClickListener(this, 11).onClick(binding.addRecurringLayout.root)
    }

    fun hideRecurringSection() {
        // Skipped when the fragment is not added; both recurring cards and their divider are
        // hidden together.
        if (!isAdded) return
        binding.addRecurringLayout.root.hideView()
        binding.recurringTransactionLayout.root.hideView()
        binding.viewRecurringDivider.hideView()
    }

    /** Where the current price stands between the period's low and high, in percent. */
    fun updatePriceProgress() {
        // Example: low 100, high 200 and current 150 give 50; current 250 gives 150, clamped to
        // 100. A range of 0 or less, including the starting 0 to 0, shows 0 instead of dividing by
        // it.
        val range = highPrice - lowPrice
        binding.performanceSection.priceProgress.progress =
            if (range <= 0) 0 else ((currentPrice - lowPrice) / range * 100).toInt().coerceIn(0, 100)
    }

    /** The period's low and high prices. */
    fun updatePerformanceRange() {
        // Both prices are cut to whole units by toLong before grouping, so 1999.9 is shown from
        // 1999.
        binding.performanceSection.low52WeekText.text = rupiah(lowPrice)
        binding.performanceSection.high52WeekText.text = rupiah(highPrice)
    }

    fun bindMarketValue(market: Market, titleView: AppCompatTextView, valueView: AppCompatTextView) {
        titleView.text = market.title
        valueView.text = market.value
        // Only a non-null colour string is applied, and it is parsed by Color.parseColor; with
        // null the view keeps its current colour.
        market.color?.let { valueView.setTextColor(android.graphics.Color.parseColor(it)) }
    }

    /** A gain with its sign and percentage, e.g. "+Rp1.500 (2.50%)". */
    fun formatPnlText(gain: Double, percentage: Double): String =
        (if (gain < 0) "-" else "+") + "Rp" + NumberFormatHelper.formatGroupedText(abs(gain).toLong().toString()) +
            String.format(Locale.US, " (%.2f%%)", percentage)

    /**
     * Truncates toward zero to a whole amount, groups its digits, and places the result in the
     * rupiah_balance_format string.
     */
    private fun rupiah(value: Double) = getString(R.string.rupiah_balance_format)
        .format(NumberFormatHelper.formatGroupedText(value.toLong().toString()))

    fun trackCryptoEvent(eventName: String) {
        // Each tracker call gets a fresh map from productParams.
        eventHelper.trackEventWithParams(eventName, productParams())
    }

    fun trackShowMoreClick(section: String) {
        // Adds the section name under see_more to the product fields.
        eventHelper.trackEventWithParams("crypto_overview_see_more", productParams().apply { put("see_more", section) })
    }

    /** sendToCleverTap sends the event to CleverTap as well as the other trackers. */
    fun trackButtonEvent(eventName: String, buttonName: String, sendToCleverTap: Boolean) {
        // When sendToCleverTap is true, the same map goes to the extra tracker first and then to
        // the general one.
        val params = productParams().apply { put("button_name", buttonName) }
        if (sendToCleverTap) eventHelper.trackCleverTap(eventName, params)
        eventHelper.trackEventWithParams(eventName, params)
    }

    /**
     * Built fresh on every call, so a caller's puts never carry into later events; a null symbol
     * is sent as an empty string.
     */
    private fun productParams(): HashMap<String, Any> =
        hashMapOf("product_symbol" to assetSymbol.orEmpty(), "product_category" to "Crypto")

    /** An info sheet; details, when given, follow the description. */
    fun showInfoDialog(title: String, description: String, details: String?) {
        // Nothing is shown once the fragment has no activity.
        val context = activity ?: return
        // Null or empty details leave the description alone; otherwise the description, a blank
        // line and then the details form the text.
        BaseSingleButtonBottomSheetDialog(context, title,
            if (details.isNullOrEmpty()) description else "$description\n\n$details", "").show()
    }

    fun showSignalInfo(info: BottomSheetInfoResponse?) {
        if (info == null) return
        // Both a context and an activity must be present; the activity check sits inside the
        // call's arguments, so a missing one returns before the sheet is built.
        val context = context ?: return
        SignalsHelper.showBottomSheetInfo(info, context, activity ?: return)
    }

    fun showPerformancePopup() {
        // Needs loaded performance data that carries a popup; a missing title or description shows
        // as empty text.
        val popup = assetPerformance?.performancePopup ?: return
        showInfoDialog(popup.title.orEmpty(), popup.description.orEmpty(), null)
    }

    /** A stat's first explanation, under its own title or the stat's name. */
    override fun onStatsClicked(data: AssetKeyStatsResponse?) {
        // Only the first description is shown, and a stat without any does nothing. The title
        // falls back to the stat's key, then to empty.
        val info = data?.fieldDescription?.firstOrNull() ?: return
        showInfoDialog(info.title ?: data.key.orEmpty(), info.description.orEmpty(), null)
    }

    /** A recommended coin opens its own page. */
    override fun onAssetClick(response: AssetRecommendationResponse) {
        // The recommended coin's symbol, name and id are handed to a new page, with null as the
        // last argument.
        startActivity(CryptoHomeActivity.createIntent(activity, response.assetSymbol, response.assetName,
            response.assetId.toString(), null))
    }

    /** As on the stock overview, the recommendation's star does nothing yet. */
    override fun onFavouriteClick(response: AssetRecommendationResponse, position: Int) {
    }

    override fun onNewsClicked(position: Int, title: String, url: String) {
        // A news item without a URL opens nothing.
        if (url.isEmpty()) return
        startActivity(WebViewActivity.createIntent(activity, url, title))
    }

    /** A signal's buy: the backend checks the signal first, and a valid one opens the order screen. */
    override fun onItemSelected(position: Int?, label: String?, selected: Boolean) {
        // The label is kept on the fragment while the validation request runs.
        selectedSignalAsset = label
        viewModel.validateTechnicalsPlaceOrder(TechnicalSignalsValidateRequest(label))
    }

    override fun onAssetChecked(assetName: String, checked: Boolean) {
        // Records the tap as a button event named after the asset, sent only to the general
        // tracker.
        trackButtonEvent("signal_info_clicked", assetName, false)
    }

    override fun onRefresh() {}

    override fun onInfoClicked(info: BottomSheetInfoResponse?) {
        showSignalInfo(info)
    }

    /** A signal the user may not trade on: the order restriction is shown. */
    override fun onDismiss2() {
        // Buy permission comes from the constants' enableBuy, which reads false until they load.
        // KYC counts as verified only when the status equals VERIFIED, ignoring case, so a null
        // user or status gives false.
        val context = context ?: return
        SignalsHelper.showOrderRestrictionDialog(context, "cryptocurrency", activity ?: return,
            false, assetConstData?.enableBuy == true, "", user?.bappebtiKycStatus.equals("VERIFIED", true),
            assetConstData?.enableBuy == true)
    }

    override fun onTransactionClick(transactionsListData: TransactionsListData) {
        // Any transaction row runs the same id 4 branch as the open orders' view-more, with no
        // view passed.
        CryptoAssetClickListener(this, 4).onClick(null)
    }

    /**
     * Applies the state it is given, not its opposite: true shows the content with an up arrow,
     * false hides it with a down arrow. It returns the negation, which each caller stores as the
     * state for the next call; for example, toggle(false, ...) hides the content and returns true.
     */
    private fun toggle(expanded: Boolean, arrow: ImageView?, vararg content: View): Boolean {
        // When not added, the views are left alone but the negation is still returned, so the flag
        // still flips.
        if (!isAdded) return !expanded
        // GONE rather than INVISIBLE, so hidden content takes no space.
        content.forEach { it.visibility = if (expanded) View.VISIBLE else View.GONE }
        arrow?.setImageResource(if (expanded) R.drawable.ic_black_arrow_up else R.drawable.ic_arrow_black_down)
        return !expanded
    }

    fun toggleNewsSection(expanded: Boolean) {
        // Each section method passes its own arrow and content to toggle and stores the returned
        // flag; the news icon serves both as this arrow and as a tap and long-press target.
        newsExpanded = toggle(expanded, binding.cryptoNewsSection.iconImage, binding.cryptoNewsSection.clNews)
    }

    fun toggleKeyStatsSection(expanded: Boolean) {
        keyStatsExpanded = toggle(expanded, binding.keyStatsLayout.dropdownIcon, binding.keyStatsLayout.statsRecyclerView)
    }

    fun toggleRecommendationSection(expanded: Boolean) {
        recommendationExpanded = toggle(expanded, binding.recommendationSection.dropDownIcon,
            binding.recommendationSection.layoutRecommendation)
    }

    fun togglePerformanceSection(expanded: Boolean) {
        // No arrow is passed here or for the position section, so those two only show or hide
        // content.
        performanceExpanded = toggle(expanded, null, binding.performanceSection.layoutPerformanceContentParent)
    }

    fun toggleTechnicalIndicators(expanded: Boolean) {
        technicalsExpanded = toggle(expanded, binding.technicalIndicatorsSection.ivTechnicalsDropdown,
            binding.technicalIndicatorsSection.layoutTechnicalsContentParent)
    }

    fun toggleUserPositionSection(expanded: Boolean) {
        userPositionExpanded = toggle(expanded, null, binding.userPositionLayout.balanceLayout)
    }

    fun toggleAnalystCoverage(expanded: Boolean) {
        analystExpanded = toggle(expanded, binding.analystCoverage.technicalDropdown, binding.analystCoverage.clAnalysisMain)
    }

    fun toggleOpenPositionSection(expanded: Boolean) {
        openPositionExpanded = toggle(expanded, binding.openOrdersLayout.dropdownIcon, binding.openOrdersLayout.contentLayout)
        // After a hiding call (expanded false) the flag becomes true, so on an attached fragment
        // isOpenOrdersCollapsed is true just after the content has been hidden.
        isOpenOrdersCollapsed = openPositionExpanded
    }

    fun toggleRecurringSection(expanded: Boolean) {
        recurringExpanded = toggle(expanded, binding.addRecurringLayout.dropDownIcon, binding.addRecurringLayout.groupRecurringDropDown)
    }

    fun toggleRecurringDropDown(expanded: Boolean) {
        recurringDropDownExpanded = toggle(expanded, binding.recurringTransactionLayout.dropDownIcon,
            binding.recurringTransactionLayout.groupRecurringDropDown)
    }

    fun toggleAboutSection(expanded: Boolean) {
        aboutExpanded = toggle(expanded, binding.layoutAbout.ivDropDownAbout, binding.layoutAbout.descriptionLayoutDescTv)
    }

    /** A long press sets every section as the pressed one's next toggle would. */
    fun toggleAllSections(expanded: Boolean) {
        // Every flag ends as the negation of expanded, so all sections agree afterwards; for
        // example, true shows them all and leaves each flag false.
        toggleNewsSection(expanded)
        toggleKeyStatsSection(expanded)
        toggleRecommendationSection(expanded)
        togglePerformanceSection(expanded)
        toggleTechnicalIndicators(expanded)
        toggleUserPositionSection(expanded)
        toggleAnalystCoverage(expanded)
        toggleOpenPositionSection(expanded)
        toggleRecurringSection(expanded)
        toggleRecurringDropDown(expanded)
        toggleAboutSection(expanded)
    }

    companion object {
    }
}
