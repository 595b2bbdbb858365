/*
 * Runs a gold asset overview screen: the fragment inflates a view binding, registers observers on
 * a GoldHomeViewModel and attaches click handlers to its sections, then asks the view model for
 * data. onDataRefresh hides each section's content, hands each section's shimmer view to
 * ViewUtils.stopShimmer, and requests key stats, similar assets, cards and performance.
 * updatePerformance redraws the performance slider and price labels for whichever range, one year
 * or five years, isOneYearSelected names. The view model is taken from the activity's
 * ViewModelProvider, so it outlives this fragment's view. Most view work checks isAdded and
 * dereferences binding, which is set only between onCreateView and onDestroyView.
 */
package com.pellator.Pluang.ui.assets.gold.goldHome

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.pellator.Pluang.utils.CommonHelpers
import com.PellaTor.R
import com.PellaTor.databinding.FragmentGoldHomeOverviewBinding
import app.dispatch.PerformanceMarkerRunnable
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.crypto.CryptoRecurringBuyResponse
import com.pellator.domain.model.assets.gold.goldHome.GoldPerformance
import com.pellator.domain.model.synoRio.ClickAction
import app.crypto.overview.ViewTouchHandler
import app.crypto.overview.ViewUtils
import app.gold.listeners.GoldHomeOverviewClickListener
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import com.google.android.material.chip.ChipGroup

class GoldHomeOverviewFragment : BaseAndroidFragment() {
    var isDataRequested: Boolean = false
    var recurringBuyResponse: CryptoRecurringBuyResponse? = null

    var isRecurringEnabled: Boolean = false

    var isPerformanceLoaded = false
    var isCardsLoaded = false
    var binding: FragmentGoldHomeOverviewBinding? = null

    /**
     * Filled by the application component's inject call in onCreate; as a lateinit, reading it
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onCreate only when activity is non-null; otherwise later reads such as the one
     * in onResume throw UninitializedPropertyAccessException.
     */
    lateinit var overviewViewModel: GoldHomeViewModel

    var isSimilarAssetsShown: Boolean = false
    var isPerformanceExpanded = false
    /**
     * Read by GoldPerformanceChipListener to redraw after a range change; while it is null,
     * updatePerformance hides the whole performance section.
     */
    var goldPerformance: GoldPerformance? = null
    var viewPager: ViewPager2? = null

    var clickAction: ClickAction? = null
    /**
     * Chooses the block updatePerformance reads: true uses oneYear, false uses fiveYear; the chip
     * listener flips it before redrawing.
     */
    var isOneYearSelected = true
    var pendingFilter = ""
    var pendingSource = ""

    /** Opens the tapped similar asset. */
    val similarAssetSelectedListener = SimilarAssetClickListener(this)

    /** Explains a tapped position row or key stat. */
    val goldHomeClickListener = RowClickListener()

    /**
     * Shows a one-button bottom sheet for a tapped row: user-position rows use the item and its
     * field description, key-stat rows use the key and its description. The button only dismisses
     * the sheet, and nothing happens once the fragment has no activity.
     */
    inner class RowClickListener {
        fun onClick(row: GoldClickDataClass) {
            val activity = activity ?: return
            val title = if (row.isUserPosition) row.userPosition?.item else row.keyStats?.key
            val description = if (row.isUserPosition) row.userPosition?.fieldDescription else row.keyStats?.description
            val dialog = BaseSingleButtonBottomSheetDialog(activity, title, description, getString(R.string.understand_text))
            // The view is looked up before show(); if no ok_btn view is found, ?. skips attaching
            // the listener.
            dialog.findViewById<View>(R.id.ok_btn)?.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping the ViewModelProvider to the activity returns the same GoldHomeViewModel
        // instance to every fragment of that activity that asks for it.
        activity?.let { activity ->
            (activity.applicationContext as MainApplication).component.inject(this)

            overviewViewModel = ViewModelProvider(activity, viewModelFactory)[GoldHomeViewModel::class.java]
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGoldHomeOverviewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Binding stays non-null from onCreateView until onDestroyView. Every binding!! in this class
        // depends on that window.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The layout request is made on every resume, but position and recurring-buy data are
        // refetched only when there is a user session.
        binding!!.rootLayout.requestLayout()
        if (!hasUserSession()) {
            return
        }
        overviewViewModel.getGoldPosition()
        overviewViewModel.getCryptoRecurringBuy()

    }
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment;
     * delayed performance markers are posted to it.
     */
    private val mainHandler = Handler()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isAdded) {
            // With zero added spacing, the title's line height becomes 1.4 times its normal
            // height.
            binding!!.aboutSection.titleText.setLineSpacing(0f,LINE_HEIGHT_MULTIPLIER)

            val layoutManager = LinearLayoutManager(
                activity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            binding!!.recommendationLayout.rvRecommendationSection.setLayoutManager(
                layoutManager
            )
            val itemAnimator = DefaultItemAnimator()
            binding!!.recommendationLayout.rvRecommendationSection.setItemAnimator(
                itemAnimator
            )
        }
        if (isAdded) {
            binding!!.performanceLayout.seekbar.setOnTouchListener(ViewTouchHandler(3))
        }
        if (isAdded) {
            // Each LiveData gets its own GoldHomeOverviewObserver, told apart by its index. Tying
            // them to viewLifecycleOwner stops delivery once the view is destroyed, so no observer
            // runs after binding is nulled.
            overviewViewModel.userPositionLiveData
                .observe(viewLifecycleOwner, GoldHomeOverviewObserver(this, 0))
            overviewViewModel.assetHomeConstDataLiveData
                .observe(viewLifecycleOwner, GoldHomeOverviewObserver(this, 1))
            overviewViewModel.keyStatsLiveData
                .observe(viewLifecycleOwner, GoldHomeOverviewObserver(this, 2))
            overviewViewModel.similarAssetsLiveData
                .observe(viewLifecycleOwner, GoldHomeOverviewObserver(this, 3))
            overviewViewModel.goldCardsLiveData
                .observe(viewLifecycleOwner, GoldHomeOverviewObserver(this, 4))
            overviewViewModel.performanceLiveData
                .observe(viewLifecycleOwner, GoldHomeOverviewObserver(this, 5))
            overviewViewModel.pocketKycLiveData
                .observe(viewLifecycleOwner, GoldHomeOverviewObserver(this, 6))
            overviewViewModel.recurringBuyLiveData
                .observe(viewLifecycleOwner, GoldHomeOverviewObserver(this, 7))
        }
        if (isAdded) {
            val binding = binding!!
            // Toggle listeners receive either the whole binding or one section's binding together
            // with a case number; GoldHomeOverviewClickListener receives only the fragment and its
            // case number.
            binding.performanceLayout.chipgroupSelectTime.setOnCheckedChangeListener(
                GoldPerformanceChipListener(
                    this
                )
            )
            binding.aboutSection.bodyText.setOnClickListener(
                GoldOverviewToggleClickListener(
                    19,
                    this,
                    binding
                )
            )
            binding.userPositionLayout.positionIcon.setOnClickListener(
                GoldOverviewToggleClickListener(
                    20,
                    this,
                    binding.userPositionLayout
                )
            )

            // The transaction-history listener is attached only while an activity is present.
            activity?.let {
                val myPositionClickListener = GoldHomeOverviewClickListener(this, 0)
                binding.userPositionLayout.tvTransactionHistory.setOnClickListener(
                    myPositionClickListener
                )
            }

            binding.keyStatsLayout.dropdownIcon.setOnClickListener(
                GoldOverviewToggleClickListener(
                    21,
                    this,
                    binding.keyStatsLayout
                )
            )

            binding.insuranceLayout.root.setOnClickListener(
                GoldHomeOverviewClickListener(
                    this,
                    1
                )
            )

            val title = GoldHomeOverviewClickListener(this, 2)
            binding.tvLicencedByDesc.setOnClickListener(title)
            binding.addRecurringLayout.dropDownIcon.setOnClickListener(
                GoldHomeOverviewClickListener(
                    this,
                    3
                )
            )

            binding.recurringTransactionLayout.dropDownIcon.setOnClickListener(
                GoldHomeOverviewClickListener(
                    this,
                    4
                )
            )
        }
        // Called even when every isAdded block above was skipped; its view work is guarded, but
        // its data requests still go out.
        onDataRefresh()
    }


    /**
     * Uses GONE, so the add-recurring layout, the transaction layout and their divider take no
     * space; does nothing when the fragment is not added.
     */
    fun hideRecurringViews() {
        if (!isAdded) {
            return
        }
        var recurringBuyLayout = binding!!.addRecurringLayout.root
        var recurringTransactionLayout = binding!!.recurringTransactionLayout.root
        var bottomDivider = binding!!.viewRecurringDivider
        setVisibilityOnViews(
            View.GONE,
            recurringBuyLayout,
            recurringTransactionLayout,
            bottomDivider
        )
    }



 /**
  * Section content is hidden here before any data arrives. The user-position section is touched
  * only when there is a session, and the data requests below run whether or not the fragment is
  * added.
  */
 override fun onDataRefresh() {
        if (isAdded) {
            var binding = binding!!

            //Content view
            var contentLayout = binding.homeMainLayout
            showView(contentLayout)

            //User position
            if (hasUserSession()) {
                val userPositionSectionView = binding.userPositionLayout
                hideView(userPositionSectionView.positionGroup)
                val userPositionSectionShimmer = userPositionSectionView.shimmerLayout
                ViewUtils.stopShimmer(
                    userPositionSectionShimmer,
                    "userPositionLayout.shimmerLayoutAssetUserPosition",
                    userPositionSectionShimmer
                )
            }

            //Performance section
            val performanceSection = binding.performanceLayout
            hideView(performanceSection.layoutPerformanceContentParent)
            val performancShimmer = performanceSection.shimmerLayoutAssetPerformance
            ViewUtils.stopShimmer(
                performancShimmer,
                "performanceLayout.shimmerLayoutAssetPerformance",
                performancShimmer
            )

            //Key Stats section
            val keyStatsSection = binding.keyStatsLayout
            hideView(keyStatsSection.assetKeyStatsLayout)
            val keyStatShimmerLayout = keyStatsSection.shimmerLayout
            ViewUtils.stopShimmer(
                keyStatShimmerLayout,
                "keyStatsLayout.assetKeyStatsShimmerLayout",
                keyStatShimmerLayout
            )

            //Recommendation feed
            val recommendationSection = binding.recommendationLayout
            hideView(recommendationSection.layoutRecommendation)
            val shimmerLayout = recommendationSection.shimmerLayoutRecommendationFeed
            ViewUtils.stopShimmer(
                shimmerLayout,
                "recommendationLayout.shi\u2026rLayoutRecommendationFeed",
                shimmerLayout
            )
        }

        val overviewViewModel = overviewViewModel
        // The burst time is compared in whole epoch seconds, so the current time is truncated from
        // milliseconds to match.
        val currentTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        val _prefs = overviewViewModel.sharedPreferenceHelper
        val burstKey = _prefs?.appPreference?.goldAssetCacheBurstTimeKey
        // Any null along the preferences chain, or a missing entry, yields 0. Because the current
        // time is never below 0, the cache is cleared in that case.
        val cacheBurstTime = _prefs?.appPreference?.getPreferences()?.getLong(burstKey, 0L) ?: 0L

        // Key stats are read from the local cache until the stored burst time passes, then the cache is cleared
        if(currentTimeInSeconds < cacheBurstTime) {
            // Example: with a stored 1,000,000 and a current time of 999,999, the local read runs;
            // at exactly 1,000,000 the else branch deletes, since the test is strict less-than.
            overviewViewModel.getGoldKeyStatFromLocalDb()
        }
        else {
            overviewViewModel.deleteGoldKeyStatsFromLocal()
        }

        overviewViewModel.getGoldSimilarAssets()
        overviewViewModel.getGoldCards()
        overviewViewModel.getGoldPerformance()
    }

    /**
     * Picks the one-year or five-year block, moves the seekbar to its slider position, posts a
     * marker runnable after 200 ms, and fills the low/high labels, dates and percentage texts.
     * Example: a sliderPosition of 42.6 sets progress 43, and a missing block or position sets
     * progress 0. A null performance hides the section root and its top divider instead.
     */
    fun updatePerformance(performance: GoldPerformance?) {
        if (!isAdded) {
            return
        }
        val performanceSection = this.binding!!.performanceLayout
        if (performance != null) {
            val data = if (this.isOneYearSelected) {
                performance.oneYear
            } else {
                performance.fiveYear
            }
            val seekPos = data?.sliderPosition ?: 0.0
            var currentPrice = performance.currentMidPrice

            if (isAdded) {
                try {
                    // roundToInt throws on NaN; the surrounding catch logs the exception, and the
                    // labels below are still filled.
                    binding!!.performanceLayout.seekbar.setProgress(seekPos.roundToInt())

                    // A null mid price is passed to the runnable as an empty string.
                    currentPrice = if (currentPrice == null) "" else currentPrice
                    if (isAdded) {
                        activity?.let { activity ->
                            try {
                                // The runnable receives the performance-section binding captured
                                // at the start of this call, not a later value of the binding
                                // field.
                                mainHandler.postDelayed(
                                    PerformanceMarkerRunnable(
                                        performanceSection, activity, currentPrice,
                                        8
                                    ), 200L
                                )
                            } catch (e: Exception) {
                                ErrorLogger.getInstance().logException(e)
                                e.printStackTrace()
                            }
                        }
                    }
                } catch (e: Exception) {
                    CommonHelpers.logException(ErrorLogger.Companion, e)
                }
            }

            if (isAdded) {
                var priceBinding = binding!!
                // The low and high labels read the selected block directly rather than through
                // data, but they select the same block; null values show as empty text.
                if(isOneYearSelected){
                    priceBinding.performanceLayout.tvAtl.text = performance.oneYear?.atl ?: ""
                    priceBinding.performanceLayout.tvAth.text = performance.oneYear?.ath ?: ""

                }else{
                    priceBinding.performanceLayout.tvAtl.text = performance.fiveYear?.atl ?: ""
                    priceBinding.performanceLayout.tvAth.text = performance.fiveYear?.ath ?: ""
                }
            }

            // When data is null, both dates are set to null, which a TextView shows as empty.
            performanceSection.tvAtlDate.text = data?.atlDate
            performanceSection.tvAthDate.text = data?.athDate
            setHtmlText(performanceSection.tvPercentageFromAthValue, data?.athPercentage)
            setHtmlText(performanceSection.tvPercentageFromAthTitle, data?.athPercentageKey)

            // The final visible state: divider, content and root shown, shimmer hidden.
            var topDivider = binding!!.viewPerformanceDivider
            showView(topDivider)
            hideView(performanceSection.shimmerLayoutAssetPerformance)
            showView(performanceSection.layoutPerformanceContentParent)
            showView(performanceSection.root)
            return
        }
        hideView(performanceSection.root)
        var topDivider = binding!!.viewPerformanceDivider
        hideView(topDivider)
    }
    /**
     * Sends the product_performance_clicked event for Gold. The filter value, "1y" or "5y" from
     * the chip listener, goes to CommonHelpers.putAndBundleOf under performance_filter together
     * with _eventData, which starts empty and is also passed directly.
     */
    fun trackPerformanceFilterClicked(filter: String) {
            if (!isAdded) {
                return
            }
            val _eventData = hashMapOf<String, Any?>()


            eventHelper.sendProductEvent(
                "product_performance_clicked",
                "Gold",
                "Gold",
                "Gold",
                null,
                _eventData,
                CommonHelpers.putAndBundleOf(
                    "performance_filter",
                    "CT_PERFORMANCE_FILTER",
                    _eventData,
                    "performance_filter",
                    filter,
                    "performance_filter",
                    filter
                )
            )
        }

    companion object {
        /**
         * Used as the line-spacing multiplier for the about section's title.
         */
        private const val LINE_HEIGHT_MULTIPLIER = 1.4f
    }

}

/**
 * The gold performance chips' listener of the merged class app.dispatch.ScreenCallbackDispatcher
 * (its d 9), taken out of it so that this screen does not wait for the screens of its other
 * callbacks.
 */
class GoldPerformanceChipListener(@JvmField val fragment: Any) : ChipGroup.OnCheckedChangeListener {
    /**
     * Casts the stored Any to GoldHomeOverviewFragment, so any other object throws
     * ClassCastException. Only the two known chip ids act. Each one sets the range first, then
     * logs the filter, then redraws from goldPerformance; that order lets updatePerformance read
     * the new range. Any other checkedId does nothing.
     */
    override fun onCheckedChanged(chipGroup: ChipGroup, checkedId: Int) {
            val goldHomeOverviewFragment = fragment as GoldHomeOverviewFragment
            if (checkedId == com.PellaTor.R.id.chip_one_year) {
                goldHomeOverviewFragment.isOneYearSelected = true
                goldHomeOverviewFragment.trackPerformanceFilterClicked("1y")
                goldHomeOverviewFragment.updatePerformance(goldHomeOverviewFragment.goldPerformance)
            }
            if (checkedId == com.PellaTor.R.id.chip_five_year) {
                goldHomeOverviewFragment.isOneYearSelected = false
                goldHomeOverviewFragment.trackPerformanceFilterClicked("5y")
                goldHomeOverviewFragment.updatePerformance(goldHomeOverviewFragment.goldPerformance)
            }
    }
}
