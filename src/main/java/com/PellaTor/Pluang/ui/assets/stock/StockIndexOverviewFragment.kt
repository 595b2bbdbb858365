/*
 * Shows the Overview tab of a stock-index page as a set of collapsible sections: the user's
 * position, about text, 52-week performance, key statistics, a people-also-own list and two
 * recurring sections. onCreate reads the symbol and name from the arguments. onViewCreated then
 * gets the activity-scoped StockIndexHomeViewModel, wires click handlers and adapters, observes
 * nine LiveData streams through StockIndexObserver, and last asks the view model to load details.
 * Each section swaps between a shimmer placeholder and real content through a set...State method,
 * and opens or closes through a set...Expanded method that also keeps its collapsed flag in step.
 * All view work goes through the binding, which exists only between onCreateView and
 * onDestroyView.
 */
package com.pellator.Pluang.ui.assets.stock

import android.content.Context
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeActivity
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.clicklisteners.SeekbarMarkerTextRunnable
import app.clicklisteners.StockIndexClickListener
import app.clicklisteners.StockIndexLongClickListener
import app.clicklisteners.StockIndexObserver
import com.PellaTor.R
import com.PellaTor.databinding.FragmentStockIndexOverviewBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.adapter.GlobalStockKeyStatsAdapter
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeActivity
import com.pellator.Pluang.ui.assets.stock.adapter.StockOverviewPeopleOwnAdapter
import com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome.StockIndexHomeActivity
import com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome.StockIndexHomeViewModel
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.addPagerTouchGuard
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.showView
import com.pellator.domain.base.uiStates.ShimmerState
import com.pellator.domain.model.assets.AssetHomeConstData
import com.pellator.domain.model.assets.crypto.AssetKeyStatsResponse
import com.pellator.domain.model.assets.crypto.AssetRecommendationResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStocksPositionResponse
import com.pellator.domain.model.userProfile.GssUser
import app.dialogs.StockIndexPositionClickListener
import java.math.BigDecimal
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Implements both adapters' OnItemClick so that taps on key-stat rows and recommendation cards
 * come back to this fragment, which passes itself to each adapter at construction.
 */
class StockIndexOverviewFragment : BaseAndroidFragment(), StockOverviewPeopleOwnAdapter.OnItemClick,
    GlobalStockKeyStatsAdapter.OnItemClick {

    /**
     * Assigned in onCreateView and set back to null in onDestroyView, so it is non-null only while
     * the fragment has a view.
     */
    var _binding: FragmentStockIndexOverviewBinding? = null
    /**
     * Throws NullPointerException when _binding is null, so every method that touches views must
     * run only between onCreateView and onDestroyView.
     */
    val binding get() = _binding!!
    /**
     * Filled in onAttach by casting the host context; nothing in this class reads it afterwards.
     */
    var listener: OnItemClick? = null
    /**
     * Assigned only in onViewCreated; onDataRefresh and setAllSectionsExpanded throw
     * UninitializedPropertyAccessException if they are called before that.
     */
    lateinit var stockIndexHomeViewModel: StockIndexHomeViewModel
    /**
     * Set only by getInstance and not stored in the arguments, so a fragment the system recreates
     * from saved state has null here. It is passed to addPagerTouchGuard for the horizontal
     * recommendation list.
     */
    var viewPager: ViewPager2? = null
    var positionResponse: GlobalStocksPositionResponse? = null
    var user: GssUser? = null
    /**
     * Read by bindPromotionsBanner, which shows the banner only once this is non-null.
     */
    var keyStats: List<AssetKeyStatsResponse>? = null
    /**
     * These seven flags mirror whether each section is collapsed; only the matching set...Expanded
     * method writes each one, always together with the view's visibility.
     */
    var userPositionCollapsed = false
    var aboutCollapsed = false
    var performanceCollapsed = false
    var keyStatsCollapsed = false
    var recommendationCollapsed = false
    var recurringAddCollapsed = false
    var recurringTransactionCollapsed = false
    /**
     * Read only when the performance section is expanded, to decide whether layoutRoiMarket is
     * shown.
     */
    var roiMarketHidden: Boolean = false
    /**
     * The 52-week bounds and the current price start at 0.0 and feed bindWeekRange and
     * updateProgressBar, which read them as they stand when called.
     */
    var weekLow: Double = 0.0
    var weekHigh: Double = 0.0
    var currentPrice: Double = 0.0
    /**
     * Empty until onCreate copies it from the arguments; used for event parameters and for
     * loadStockDetails.
     */
    var stockSymbol: String = ""
    var stockName: String = ""
    /**
     * Created once per fragment instance, attached in onViewCreated and detached in onDestroyView,
     * so they outlive view recreation while keeping no RecyclerView alive.
     */
    val keyStatsAdapter = GlobalStockKeyStatsAdapter(this)
    val peopleOwnAdapter = StockOverviewPeopleOwnAdapter(this)
    /**
     * The no-argument constructor binds to the looper of the thread that builds the fragment.
     * Posts are cleared in onDestroyView.
     */
    val handler = Handler()
    /**
     * Read by bindPromotionsBanner for the banner's icon, title and description.
     */
    var homeConstData: AssetHomeConstData? = null


    /**
     * SHOW reveals the placeholder, hides the content and starts the animation. STOP keeps the
     * placeholder shown but frozen. HIDE swaps to the content and stops the animation.
     */
    fun setRecommendationState(state: ShimmerState) {
        binding.recommendationLayout.apply {
            when (state) {
                ShimmerState.SHOW -> {
                    shimmerLayoutRecommendationFeed.showView()
                    layoutRecommendation.hideView()
                    rvRecommendationSection.hideView()
                    shimmerLayoutRecommendationFeed.startShimmer()
                    // The section root is made visible in SHOW and HIDE but left untouched in
                    // STOP.
                    root.showView()
                }
                ShimmerState.STOP -> {
                    shimmerLayoutRecommendationFeed.showView()
                    layoutRecommendation.hideView()
                    rvRecommendationSection.hideView()
                    shimmerLayoutRecommendationFeed.stopShimmer()
                }
                ShimmerState.HIDE -> {
                    shimmerLayoutRecommendationFeed.hideView()
                    layoutRecommendation.showView()
                    // The list is made visible here whatever recommendationCollapsed holds.
                    rvRecommendationSection.showView()
                    shimmerLayoutRecommendationFeed.stopShimmer()
                    root.showView()
                }
            }
        }
    }

    /**
     * Same three-state swap as the other sections, between the performance placeholder and
     * layoutPerformanceContentParent.
     */
    fun setPerformanceState(state: ShimmerState) {
        binding.performanceLayout.apply {
            when (state) {
                ShimmerState.SHOW -> {
                    shimmerLayoutAssetPerformance.showView()
                    layoutPerformanceContentParent.hideView()
                    shimmerLayoutAssetPerformance.startShimmer()
                }
                ShimmerState.STOP -> {
                    shimmerLayoutAssetPerformance.showView()
                    layoutPerformanceContentParent.hideView()
                    shimmerLayoutAssetPerformance.stopShimmer()
                }
                ShimmerState.HIDE -> {
                    shimmerLayoutAssetPerformance.hideView()
                    layoutPerformanceContentParent.showView()
                    shimmerLayoutAssetPerformance.stopShimmer()
                }
            }
        }
    }

    /**
     * Besides the shimmer swap, SHOW makes the section root and the divider above it visible; no
     * branch here hides either of them again.
     */
    fun setUserPositionState(state: ShimmerState) {
        binding.userPositionLayout.apply {
            when (state) {
                ShimmerState.SHOW -> {
                    binding.userPositionLayout.root.showView()
                    binding.viewMyPositionDivider.showView()
                    shimmerLayoutAssetUserPosition.showView()
                    clUserPosition.hideView()
                    shimmerLayoutAssetUserPosition.startShimmer()
                }
                ShimmerState.STOP -> {
                    shimmerLayoutAssetUserPosition.showView()
                    clUserPosition.hideView()
                    shimmerLayoutAssetUserPosition.stopShimmer()
                }
                ShimmerState.HIDE -> {
                    shimmerLayoutAssetUserPosition.hideView()
                    clUserPosition.showView()
                    shimmerLayoutAssetUserPosition.stopShimmer()
                }
            }
        }
    }


    /**
     * Places the seekbar at the current price's position in the 52-week range, as a percentage.
     * For example, low 100, high 200 and price 150 give (50 / 100) * 100 = 50. A price outside the
     * range gives a value below 0 or above 100, which is passed to the seekbar as is.
     */
    fun updateProgressBar() {
        try {
            // If weekHigh equals weekLow the double division yields NaN or infinity. roundToInt
            // throws on NaN, which the outer catch logs, and clamps infinity to Int.MAX_VALUE or
            // Int.MIN_VALUE.
            val performanceValue = ((currentPrice - weekLow) / (weekHigh - weekLow)) * 100
            binding.performanceLayout.seekbar.progress = performanceValue.roundToInt()
            val price = String.format(
                getString(R.string.usd_balance_format),
                NumberFormatHelper.formatAmountForLocale(BigDecimal.valueOf(currentPrice).toPlainString())
            )
            // With no activity, the progress is still set but the marker text is not scheduled.
            activity?.let {
                try {
                    // The marker runnable gets the performance layout, the activity and the
                    // formatted price, and runs after 200 ms unless onDestroyView clears the
                    // handler first.
                    handler.postDelayed(
                        SeekbarMarkerTextRunnable(
                            binding.performanceLayout,
                            it,
                            price,
                            0
                        ), 200
                    )
                } catch (e: Exception) {
                    ErrorLogger.getInstance().logException(e)
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            ErrorLogger.getInstance().logException(e)
        }
    }


    /**
     * Fills the labels below the seekbar. Each bound goes through the amount formatter, then the
     * USD format, then the low or high label template. toPlainString avoids exponent notation: for
     * example, 1.0E7 becomes "10000000" rather than "1E+7".
     */
    fun bindWeekRange() {
        binding.performanceLayout.apply {
            tvPercentageFromHigh.text = getString(R.string.percentage_from_52_week_high)
            tvWeekLowVal.text = String.format(
                getString(R.string.week_low_value),
                String.format(
                    getString(R.string.usd_balance_format),
                    NumberFormatHelper.formatAmountForLocale(
                        BigDecimal.valueOf(weekLow).toPlainString()
                    )
                )
            )
            tvWeekHighVal.text = String.format(
                getString(R.string.week_high_value),
                String.format(
                    getString(R.string.usd_balance_format),
                    NumberFormatHelper.formatAmountForLocale(
                        BigDecimal.valueOf(
                            weekHigh
                        ).toPlainString()
                    )
                )
            )
        }
    }


    /**
     * Any false value, including a zero change if the caller passes false for it, gets the red
     * colour.
     */
    fun setChangeColor(textView: AppCompatTextView, isPositive: Boolean) {
        textView.setTextColor(
            ContextCompat.getColor(
                textView.context,
                if (isPositive) R.color.green1FC else R.color.redFF5
            )
        )
    }


    /**
     * Three-state swap between the about placeholder and clMainLayout.
     */
    fun setAboutState(state: ShimmerState) {
        binding.layoutAbout.apply {
            when (state) {
                ShimmerState.SHOW -> {
                    shimmerAboutParent.showView()
                    clMainLayout.hideView()
                    shimmerAboutParent.startShimmer()
                }
                ShimmerState.STOP -> {
                    shimmerAboutParent.showView()
                    clMainLayout.hideView()
                    shimmerAboutParent.stopShimmer()
                }
                ShimmerState.HIDE -> {
                    shimmerAboutParent.hideView()
                    clMainLayout.showView()
                    shimmerAboutParent.stopShimmer()
                }
            }
        }

    }

    /**
     * Does nothing unless both the promotions banner and keyStats are present. An already shown
     * banner is not hidden when that condition later fails. A null title or description leaves the
     * text empty.
     */
    fun bindPromotionsBanner() {
        binding.apply {
            if (homeConstData?.promotionsBanner != null && keyStats != null) {
                keyStatsLayout.apply {
                    insuranceLayout.root.showView()
                    insuranceLayout.layout.background = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.background_rect_blue006f_corners16dp_solid_body,
                        null
                    )
                    ImageHelper.loadImage(
                        requireContext(),
                        homeConstData?.promotionsBanner?.icon.orEmpty(),
                        insuranceLayout.iconImage,
                        R.drawable.ic_insurance_banner
                    )
                    insuranceLayout.titleText.text = homeConstData?.promotionsBanner?.title
                    insuranceLayout.descText.text = homeConstData?.promotionsBanner?.description
                    insuranceLayout.layout.setOnClickListener(
                        StockIndexClickListener(
                            this@StockIndexOverviewFragment, 12
                        )
                    )
                }
            }
        }
    }


    /**
     * Tracks a product_visit event for the tapped asset, then opens the home screen that matches
     * its category. The tracking happens whether or not a screen is opened.
     */
    override fun onRecommendationClick(recommendationResponse: AssetRecommendationResponse) {
        activity?.let {
            var eventMap = hashMapOf<String, Any>()
            eventMap[EventTracker.keySource] = "people_also_own"
            eventMap["people_also_own"] = stockSymbol.toString()
            // The map keeps guest_user as a Boolean, while the bundle below stores the same value
            // as a String.
            eventMap["guest_user"] = !hasUserSession()

            val firebaseBundle = Bundle().apply {
                putString(EventTracker.keySource, "people_also_own")
                putString("guest_user", (!hasUserSession()).toString())
                putString("people_also_own", stockSymbol)
            }
            // The same values go into both the map and the bundle, tagged with the fixed product
            // type "USSS" and the category "US Index".
            eventHelper.trackProductEvent(
                "product_visit",
                recommendationResponse.assetName,
                recommendationResponse.assetSymbol,
                "USSS",
                "US Index",
                eventMap, firebaseBundle
            )
            // Categories are compared exactly: "CRYPTO", "GSS" and "STOCK_INDEX" each open their
            // own activity. Any other value, or different letter case such as "gss", tracks the
            // event but navigates nowhere.
            when {
                recommendationResponse.assetCategory == "Crypto".uppercase(Locale.getDefault()) -> {
                    startActivity(
                        CryptoHomeActivity.createIntent(
                            it,
                            recommendationResponse.assetSymbol,
                            recommendationResponse.assetName,
                            recommendationResponse.assetId.toString(),
                            null
                        )
                    )
                }
                recommendationResponse.assetCategory == "GSS" -> {
                    startActivity(
                        GlobalStockHomeActivity.createIntent(
                            it,
                            recommendationResponse.assetSymbol,
                            recommendationResponse.assetName,
                            recommendationResponse.assetId
                        )
                    )
                }

                recommendationResponse.assetCategory == "stock_index".uppercase(Locale.ROOT) -> {
                    startActivity(
                        StockIndexHomeActivity.newIntent(
                            it,
                            recommendationResponse.assetSymbol,
                            recommendationResponse.assetName
                        )
                    )
                }

            }
        }
    }


    /**
     * Opens a bottom sheet with the stat's key as title and its description as body. A null
     * response, key or description returns before any dialog is built.
     */
    override fun onStatsClick(response: AssetKeyStatsResponse?) {
        if (!isAdded) return
        BaseSingleButtonBottomSheetDialog(
            requireContext(),
            response?.key ?: return,
            response?.description ?: return,
            ""
        ).apply {
            // Replaces the body with an HTML rendering of the description; if the dialog has no
            // desc_tv view, the call is skipped.
            findViewById<AppCompatTextView>(R.id.desc_tv)?.setHtmlText(response?.description ?: "")
        }.show()
    }

    override fun onFavouriteClick(recommendationResponse: AssetRecommendationResponse, position: Int) {
    }

    /**
     * Reloads everything for the current symbol; results arrive through the LiveData observers
     * registered in onViewCreated.
     */
    override fun onDataRefresh() {
        stockIndexHomeViewModel.loadStockDetails(stockSymbol, hasUserSession())
    }

    /**
     * Applies one expanded state to all seven sections and then tracks a single expand_all or
     * collapse_all event.
     */
    fun setAllSectionsExpanded(expand: Boolean) {

        setUserPositionExpanded(expand)
        setAboutExpanded(expand)
        setRecommendationExpanded(expand)
        setPerformanceExpanded(expand)
        setKeyStatsExpanded(expand)
        setRecurringAddExpanded(expand)
        setRecurringTransactionExpanded(expand)

        val bundle = Bundle().apply {
            putString("adp_tab", "Overview")
        }
        val eventMap = hashMapOf<String, Any>()
        eventMap["adp_tab"] = "Overview"
        eventHelper.trackProductEvent(
            if (expand) "expand_all" else "collapse_all",
            stockIndexHomeViewModel.stockTitle,
            stockIndexHomeViewModel.stockIdentifier,
            "US Index",
            null,
            eventMap,
            bundle
        )
    }

    /**
     * Returns at once when either the symbol or the name is null or empty. Otherwise, while the
     * fragment is added, it tracks an event and then makes the layout open the given position
     * through StockIndexPositionClickListener.
     */
    fun setOverviewPositionClick(layout: ConstraintLayout, assetSymbol: String?, assetName: String?) {
        if (assetSymbol.isNullOrEmpty() || assetName.isNullOrEmpty())
            return
        if (isAdded) {
            val eventMap = hashMapOf<String, Any>()
            eventMap["overview_position"] = assetSymbol
            val firebaseBundle = Bundle().apply {
                putString("overview_position", assetSymbol)
            }

            val eventName = "product_visit_overview_tab_clicked"
            val assetCategory = "US Index"

            // The event fires when this method runs, not when the layout is later tapped. It
            // carries the page's own name and symbol, while the map and bundle carry the
            // position's symbol.
            eventHelper.trackProductEvent(
                eventName, stockName, stockSymbol,
                "USSS", assetCategory, eventMap,
                firebaseBundle
            )
            layout.setOnClickListener(
                StockIndexPositionClickListener(
                    this@StockIndexOverviewFragment,
                    assetSymbol, assetName, 21
                )
            )
        }
    }

    /**
     * The host context must implement OnItemClick; otherwise the cast throws ClassCastException
     * during attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as OnItemClick?
    }

    /**
     * A missing key or missing arguments leave the symbol or name empty instead of null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            stockSymbol = it.getString("stockSymbol") ?: ""
            stockName = it.getString("stockName") ?: ""

        }
    }

    /**
     * Inflates without attaching to the container, since the fragment manager adds the returned
     * root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStockIndexOverviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Pending handler posts, including the delayed marker runnable that holds the performance
     * layout, are removed first. Adapters are detached next, and the binding is released last,
     * because both steps read it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacksAndMessages(null)
        binding.keyStatsLayout.statsRecyclerView.adapter = null
        binding.recommendationLayout.rvRecommendationSection.adapter = null
        _binding = null
    }

    /**
     * Runs on every resume, so product_tab_clicked is tracked again each time the tab comes back
     * to the foreground.
     */
    override fun onResume() {
        super.onResume()
        binding.rootLayout.requestLayout()

        val eventMap = hashMapOf<String, Any>()
        // stockSymbol is non-null, so product_symbol is always added, possibly as an empty string.
        stockSymbol?.let { eventMap["product_symbol"] = it }
        eventMap["guest_user"] = !hasUserSession()

        val firebaseBundle = Bundle().apply {
            putString("product_symbol", stockSymbol)
            putString("guest_user", (!hasUserSession()).toString())
        }
        eventMap["tab"] = "Overview"
        firebaseBundle.putString("tab", "Overview")

        eventHelper.trackEventWithParamsAndBundle(
            "product_tab_clicked",
            eventMap,
            firebaseBundle
        )
    }

    /**
     * The order matters: the view model is obtained first, views and adapters are wired next,
     * observers are registered, and only then is loading triggered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns before any wiring when the fragment is detached, which leaves
        // stockIndexHomeViewModel uninitialised.
        if (!isAdded || activity == null) return
        // Scoped to the activity, so the same instance and its LiveData are shared with the host
        // activity and anything else that asks the same activity for it.
        stockIndexHomeViewModel = ViewModelProvider(requireActivity())[StockIndexHomeViewModel::class.java]
        binding.userPositionLayout.apply {
            myPositionDropdownIcon.setOnClickListener(
                StockIndexClickListener(
                    this@StockIndexOverviewFragment,
                    0
                )
            )
            myPositionDropdownIcon.setOnLongClickListener(
                StockIndexLongClickListener(
                    this@StockIndexOverviewFragment,
                    3
                )
            )
            myPositionSectionTitleLayout.setOnClickListener(
                StockIndexClickListener(
                    this@StockIndexOverviewFragment,
                    5
                )
            )
            tvViewRoiBreakdown.setOnClickListener(
                StockIndexClickListener(
                    this@StockIndexOverviewFragment,
                    6
                )
            )
        }
        binding.keyStatsLayout.apply {
            dropdownIcon.setOnClickListener(
                StockIndexClickListener(
                    this@StockIndexOverviewFragment,
                    7
                )
            )
            tvSeeAllKeyStats.setOnClickListener(
                StockIndexClickListener(
                    this@StockIndexOverviewFragment,
                    8
                )
            )
        }
        binding.tvFacilitatedBy.setOnClickListener(
            StockIndexClickListener(
                this@StockIndexOverviewFragment,
                9
            )
        )
        binding.layoutAbout.apply {
            aboutIcon.setOnClickListener(
                StockIndexClickListener(
                    this@StockIndexOverviewFragment,
                    10
                )
            )
            aboutIcon.setOnLongClickListener(
                StockIndexLongClickListener(this@StockIndexOverviewFragment,4)
            )
        }
        binding.recommendationLayout.apply {
            dropDownIcon.setOnLongClickListener(
                StockIndexLongClickListener(this@StockIndexOverviewFragment,5)
            )
            dropDownIcon.setOnClickListener(
                StockIndexClickListener(this@StockIndexOverviewFragment, 1)
            )
        }
        binding.addRecurringLayout.apply {
            dropDownIcon.setOnClickListener(
                StockIndexClickListener(this@StockIndexOverviewFragment, 2)
            )
            dropDownIcon.setOnLongClickListener(
                StockIndexLongClickListener(this@StockIndexOverviewFragment,0)
            )
        }
        binding.recurringTransactionLayout.apply {
            dropDownIcon.setOnClickListener(
                StockIndexClickListener(this@StockIndexOverviewFragment, 3)
            )
            dropDownIcon.setOnLongClickListener(
                StockIndexLongClickListener(this@StockIndexOverviewFragment,1)
            )
        }
        binding.performanceLayout.apply {
            ivPerformance.setOnClickListener(
                StockIndexClickListener(this@StockIndexOverviewFragment, 4)
            )
            ivPerformance.setOnLongClickListener(
                StockIndexLongClickListener(this@StockIndexOverviewFragment,2)
            )
        }
        // Key stats scroll vertically; items come from the keyStats observer.
        binding.keyStatsLayout.apply {
            this.statsRecyclerView.adapter = keyStatsAdapter
            val lmanager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            statsRecyclerView.layoutManager = lmanager
            statsRecyclerView.itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()
        }
        // The people-also-own list scrolls horizontally inside the tab pager; the touch guard
        // receives the pager reference, which may be null.
        binding.recommendationLayout.apply {
            rvRecommendationSection.adapter = peopleOwnAdapter
            val layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            rvRecommendationSection.layoutManager = layoutManager
            rvRecommendationSection.itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()
            rvRecommendationSection.addPagerTouchGuard(viewPager)
        }
        // Each stream gets its own StockIndexObserver with a distinct number. All are tied to
        // viewLifecycleOwner, so they stop before onDestroyView clears the binding and are
        // registered afresh for each new view.
        stockIndexHomeViewModel.userPositionLiveData.observe(
            viewLifecycleOwner,
            StockIndexObserver(
                this@StockIndexOverviewFragment, 0
            )
        )
        stockIndexHomeViewModel.profileLiveData.observe(
            viewLifecycleOwner,
            StockIndexObserver(
                this@StockIndexOverviewFragment, 1
            )
        )
        stockIndexHomeViewModel.performanceLiveData.observe(
            viewLifecycleOwner,
            StockIndexObserver(
                this@StockIndexOverviewFragment, 2
            )
        )
        stockIndexHomeViewModel.keyStatsLiveData.observe(
            viewLifecycleOwner,
            StockIndexObserver(
                this@StockIndexOverviewFragment, 3
            )
        )
        stockIndexHomeViewModel.overviewPeopleOwnLiveData.observe(
            viewLifecycleOwner,
            StockIndexObserver(
                this@StockIndexOverviewFragment, 4
            )
        )
        stockIndexHomeViewModel.tncText.observe(
            viewLifecycleOwner,
            StockIndexObserver(
                this@StockIndexOverviewFragment, 5
            )
        )
        stockIndexHomeViewModel.socketDataLiveData.observe(
            viewLifecycleOwner,
            StockIndexObserver(
                this@StockIndexOverviewFragment, 6
            )
        )
        stockIndexHomeViewModel.assetHomeConstLiveData.observe(
            viewLifecycleOwner,
            StockIndexObserver(
                this@StockIndexOverviewFragment, 7
            )
        )
        stockIndexHomeViewModel.userLiveData.observe(
            viewLifecycleOwner,
            StockIndexObserver(
                this@StockIndexOverviewFragment,8
            )
        )

        // Called last so the view model is initialised and every observer is in place before
        // loading starts.
        onDataRefresh()

    }

    /**
     * Shows or hides the position content, swaps the arrow icon and records the new collapsed
     * flag; the other set...Expanded methods follow the same pattern for their own sections.
     */
    fun setUserPositionExpanded(isExpanded: Boolean) {
        binding.userPositionLayout.apply {
            if (isExpanded) {
                clMyPositionContent.visibility = View.VISIBLE
                myPositionDropdownIcon.setImageResource(R.drawable.ic_black_arrow_up)
                userPositionCollapsed = false
            } else {
                clMyPositionContent.visibility = View.GONE
                myPositionDropdownIcon.setImageResource(R.drawable.ic_arrow_black_down)
                userPositionCollapsed = true
            }
        }
    }

    /**
     * Collapsing hides the whole content, including the ROI block. Expanding also reapplies
     * roiMarketHidden, because layoutRoiMarket's visibility is set only here.
     */
    fun setPerformanceExpanded(isExpanded: Boolean) {
        binding.performanceLayout.apply {
            if (isExpanded) {
                layoutPerformanceContent.visibility = View.VISIBLE
                ivPerformance.setImageResource(R.drawable.ic_black_arrow_up)
                performanceCollapsed = false
                // Only on expand, so a change to roiMarketHidden while the section is collapsed
                // takes effect the next time it opens.
                if (roiMarketHidden) {
                    layoutRoiMarket.hideView()
                } else {
                    layoutRoiMarket.showView()
                }
            } else {
                layoutPerformanceContent.visibility = View.GONE
                ivPerformance.setImageResource(R.drawable.ic_arrow_black_down)
                performanceCollapsed = true
            }
        }
    }

    /**
     * Toggles only the description text; the title row and icon stay visible.
     */
    fun setAboutExpanded(isExpanded: Boolean) {
        binding.layoutAbout.apply {
            if (isExpanded) {
                descriptionLayoutDescTv.visibility = View.VISIBLE
                aboutIcon.setImageResource(R.drawable.ic_black_arrow_up)
                aboutCollapsed = false
            } else {
                descriptionLayoutDescTv.visibility = View.GONE
                aboutIcon.setImageResource(R.drawable.ic_arrow_black_down)
                aboutCollapsed = true
            }
        }
    }

    /**
     * Toggles the recurring-transaction dropdown group through the same arrow and flag pattern.
     */
    fun setRecurringTransactionExpanded(isExpanded: Boolean) {
        binding.recurringTransactionLayout.apply {
            if (isExpanded) {
                groupRecurringDropDown.visibility = View.VISIBLE
                dropDownIcon.setImageResource(R.drawable.ic_black_arrow_up)
                recurringTransactionCollapsed = false
            } else {
                groupRecurringDropDown.visibility = View.GONE
                dropDownIcon.setImageResource(R.drawable.ic_arrow_black_down)
                recurringTransactionCollapsed = true
            }
        }
    }

    /**
     * Same toggle as the recurring-transaction section, but on addRecurringLayout and its own
     * flag.
     */
    fun setRecurringAddExpanded(isExpanded: Boolean) {
        binding.addRecurringLayout.apply {
            if (isExpanded) {
                groupRecurringDropDown.visibility = View.VISIBLE
                dropDownIcon.setImageResource(R.drawable.ic_black_arrow_up)
                recurringAddCollapsed = false
            } else {
                groupRecurringDropDown.visibility = View.GONE
                dropDownIcon.setImageResource(R.drawable.ic_arrow_black_down)
                recurringAddCollapsed = true
            }
        }
    }

    /**
     * Collapsing hides the recommendation list; setRecommendationState's HIDE branch shows it
     * again whatever this flag holds.
     */
    fun setRecommendationExpanded(isExpanded: Boolean) {
        binding.recommendationLayout.apply {
            if (isExpanded) {
                rvRecommendationSection.visibility = View.VISIBLE
                dropDownIcon.setImageResource(R.drawable.ic_black_arrow_up)
                recommendationCollapsed = false
            } else {
                rvRecommendationSection.visibility = View.GONE
                dropDownIcon.setImageResource(R.drawable.ic_arrow_black_down)
                recommendationCollapsed = true
            }
        }
    }

    /**
     * Toggles only the stats list; the header and dropdown icon stay visible.
     */
    fun setKeyStatsExpanded(isExpanded: Boolean) {
        binding.keyStatsLayout.apply {
            if (isExpanded) {
                statsRecyclerView.visibility = View.VISIBLE
                dropdownIcon.setImageResource(R.drawable.ic_black_arrow_up)
                keyStatsCollapsed = false
            } else {
                statsRecyclerView.visibility = View.GONE
                dropdownIcon.setImageResource(R.drawable.ic_arrow_black_down)
                keyStatsCollapsed = true
            }
        }
    }

    /**
     * Declares no members; onAttach requires the host context to implement it.
     */
    interface OnItemClick

    /**
     * Three-state swap between the key-stats placeholder and assetKeyStatsLayout, as in the other
     * state setters.
     */
    fun setKeyStatsState(state: ShimmerState) {
        binding.keyStatsLayout.apply {
            when (state) {
                ShimmerState.SHOW -> {
                    assetKeyStatsShimmerLayout.showView()
                    assetKeyStatsLayout.hideView()
                    assetKeyStatsShimmerLayout.startShimmer()
                }

                ShimmerState.STOP -> {
                    assetKeyStatsShimmerLayout.showView()
                    assetKeyStatsLayout.hideView()
                    assetKeyStatsShimmerLayout.stopShimmer()
                }

                ShimmerState.HIDE -> {
                    assetKeyStatsShimmerLayout.hideView()
                    assetKeyStatsLayout.showView()
                    assetKeyStatsShimmerLayout.stopShimmer()
                }
            }
        }
    }

    /**
     * Builds instances through arguments so that the symbol and name survive recreation. The pager
     * reference is set only on the new object.
     */
    companion object {
        /** The Overview tab of the index, for the page's pager. */
        fun getInstance(stockSymbol: String?, stockName: String?, viewPager: ViewPager2?) = StockIndexOverviewFragment().also {
            // A null symbol or name is stored as null and later read back as an empty string in
            // onCreate.
            it.arguments = Bundle().apply {
                putString("stockSymbol", stockSymbol)
                putString("stockName", stockName)
            }
            // Not placed in the bundle, so it is lost if the system recreates the fragment.
            it.viewPager = viewPager
        }
    }

}
