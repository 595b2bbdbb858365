/*
 * Shows a paged list of explore assets and keeps live price subscriptions only for the rows on
 * screen. loadAssetData resets subscription state, drops the previous load and subscribes a
 * consumer to the view model's paged stream. After that, the adapter's load-state listener and the
 * scroll listener call refreshVisibleSubscriptions. It rebuilds allItems, visibleItems and
 * subscriptionIds from the adapter snapshot and requests socket data once per cycle.
 * clearSelections hands the current ids to the view model and resets that state; it runs when
 * dragging starts, before each load and when the view is destroyed.
 */
package com.pellator.Pluang.ui.explore.exploreListing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.PellaTor.databinding.FragmentExploreBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.ui.explore.ExploreAssetModel
import com.pellator.Pluang.ui.explore.ExploreCategoryDetailsActivity
import com.pellator.Pluang.ui.explore.ExploreViewModel
import com.pellator.Pluang.ui.explore.exploreListing.adapter.ExploreAssetAdapter
import com.pellator.Pluang.ui.explore.exploreListing.adapter.SearchAdapter
import com.pellator.Pluang.ui.explore.helpers.ExploreDialogHelper
import com.pellator.Pluang.ui.explore.helpers.ExploreSocketPricingHelper
import com.pellator.Pluang.ui.explore.helpers.bindTimeRangeLabel
import com.pellator.Pluang.ui.notificationCenter.PaginateLoadStateAdapter
import com.pellator.Pluang.utils.helpers.AssetClickHelper
import com.pellator.domain.model.explore.BucketItem
import com.pellator.domain.model.explore.SubAssetItem
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.synoRio.synoRioTiles.TileInfo

import app.explore.ExplorePagingConsumer
import app.explore.ExploreTimeframeListener

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import kotlinx.coroutines.launch

class ExploreFragment : BaseAndroidFragment(), SearchAdapter.SearchClickListener,
    ExploreAssetAdapter.ClickListener {


    override fun onTileActionClicked(action: ClickAction?, info: TileInfo?) {
        context?.let { ctx ->
            activity?.let { act ->
                action?.let {
                    AssetClickHelper.handleAssetClick(
                        act,
                        eventHelper,
                        ctx,
                        it,
                        info,
                        "search",
                        hasUserSession()
                    )
                }
            }
        }
    }

    /**
     * Assigned in onViewCreated, and refreshVisibleSubscriptions reads it, so that method must not
     * run before the view is created.
     */
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Blocks repeated fetchSocketResponse calls until clearSelections sets it back to false.
     */
    var subscriptionRequested = false
    /**
     * Reset by loadAssetData so LoadStateListener refreshes subscriptions once, on the first
     * non-empty result of each load.
     */
    var assetsLoaded = false
    /**
     * Holds the current paging subscription; it is disposed before each new load and in
     * onDestroyView.
     */
    var loadDisposable: Disposable? = null
    var bucketItems: List<BucketItem>? = null
    /**
     * Compared with each chip tap to decide on a reload; the value "stocks_leverage" also sets the
     * leverage flag in onTileClick.
     */
    var selectedAssetClass: String? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var exploreViewModel: ExploreViewModel
    var exploreAssetAdapter: ExploreAssetAdapter? = null
    var binding: FragmentExploreBinding? = null
    var selectedTab: String? = null
    /**
     * -1 means no chip has been chosen.
     */
    var selectedChipPosition: Int = -1

    companion object {

        private const val SELECTED_BUCKET = "selectedBucket"

        private const val SELECTED_TAB = "selectedTab"
    }

    /**
     * visibleItems holds the rows on screen with their adapter positions, allItems holds one entry
     * per snapshot row, and subscriptionIds holds the ids taken from visibleItems.
     */
    val visibleItems = ArrayList<SubAssetItem>()
    val allItems = ArrayList<SubAssetItem>()
    val subscriptionIds = ArrayList<String>()
    var selectedCategory: String = "cryptocurrency"
    var sortKey = "price"
    var defaultSortField = "market_cap"
    var defaultSortOrder: String? = "market_cap_desc"
    var sortButtonState = ExploreCategoryDetailsActivity.ButtonState.DESCENDING
    /**
     * Made on each access with the context and the adapter of the view shown now.
     */
    val socketPricingHelper
        get() = ExploreSocketPricingHelper(context, exploreAssetAdapter)
    /**
     * Built once, on first access, with the context and activity of that moment, and kept for the
     * fragment's life.
     */
    val dialogHelper by lazy {
        ExploreDialogHelper(context, activity)
    }

    /**
     * Override Methods & Properties
     */

    override fun onSearchClicked() {
    }

    /**
     * Opens the sort dialog with the current sort state; the user's choice comes back through
     * filterStatesLiveData, observed below with index 5.
     */
    override fun onRefresh() {
        dialogHelper.showSortDialog(defaultSortField, sortKey, sortButtonState)
    }

    override fun onAssetClicked(item: SubAssetItem?) {
    }

    /**
     * The leverage flag passed on is true only while the selected asset class is
     * "stocks_leverage".
     */
    override fun onTileClick(action: ClickAction?, info: TileInfo?) {
        context?.let {
            activity?.let { act ->
                AssetClickHelper.handleAssetClick(
                    act,
                    eventHelper,
                    it,
                    action,
                    info,
                    "explore_assetcard",
                    hasUserSession(),
                    isCfdLeverage = selectedAssetClass == "stocks_leverage"
                )
            }
        }
    }

    override fun onSeeAllClick() {
        exploreViewModel.getLeverageOnboardingData()
    }

    /**
     * The id list is handed to the view model only when it is non-empty. Then all three lists are
     * emptied and the request guard is reset, so the next refresh can request socket data again.
     */
    fun clearSelections() {
        if (subscriptionIds.size > 0) {
            subscriptionIds.toString()
            exploreViewModel.sendSocketList(subscriptionIds)
        }
        visibleItems.clear()
        allItems.clear()
        subscriptionIds.clear()
        subscriptionRequested = false
    }

    fun refreshVisibleSubscriptions() {
        // Under market_cap sorting nothing is rebuilt, and the existing lists and the request
        // guard are left as they are.
        if (sortKey == "market_cap") return
        visibleItems.clear()
        allItems.clear()
        subscriptionIds.clear()

        val firstVisibleIndex: Int = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
        val lastVisibleIndex: Int = linearLayoutManager.findLastCompletelyVisibleItemPosition()
        val snapshot = exploreAssetAdapter?.snapshot()?.items

        if (!snapshot.isNullOrEmpty()) {
            for (item in snapshot) {
                if (item is ExploreAssetModel.AssetResponse) {
                    allItems.add(item.subAssetItem)
                } else {
                    // Non-asset rows get an empty placeholder so each allItems index matches the
                    // adapter position. For example, the snapshot [header, A, B] gives [empty, A,
                    // B], so A stays at index 1.
                    allItems.add(
                        SubAssetItem(
                            null, null, null, null, null, null, null, null,
                            false, false, null, false, null
                        )
                    )
                }
            }
        }

        // The range is inclusive: with first 2 and last 5, items 2 to 5 are copied and have their
        // position set.
        if (firstVisibleIndex >= 0 && lastVisibleIndex > 0 && allItems.size > 0) {
            for (i in 0 until allItems.size) {
                if (firstVisibleIndex <= i && i <= lastVisibleIndex) {
                    val data = allItems[i]
                    data.position = i
                    visibleItems.add(data)
                }
            }
        } else if (firstVisibleIndex == -1 && lastVisibleIndex == -1 && allItems.size > 0) {
            for (i in 0 until allItems.size) {
                val data = allItems[i]
                data.position = i
                visibleItems.add(data)
            }
        }

        for (item in visibleItems) {
            // Items with a null or empty subscription id are skipped.
            if (item.info?.subscriptionId?.isNotEmpty() == true) {
                subscriptionIds.add(item.info?.subscriptionId.toString())
            }
        }

        // Once the request is made, later refreshes skip it until clearSelections clears the
        // guard.
        if (subscriptionIds.isNotEmpty() && !subscriptionRequested) {
            subscriptionIds.toString()
            exploreViewModel.fetchSocketResponse()
            subscriptionRequested = true
        }
    }

    /**
     * The view model is scoped to the activity, so it is shared with anything else using that
     * activity. Without an activity, the method returns before injection and the lateinit fields
     * stay unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity ?: return
        val appContext = activity.applicationContext as MainApplication
        appContext.component.inject(this)
        exploreViewModel =
            ViewModelProvider(activity, viewModelFactory)[ExploreViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is kept until onDestroyView clears it; the click handlers and
        // LoadStateListener read it.
        return FragmentExploreBinding.inflate(inflater, container, false)
            .also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadDisposable?.dispose()
        bucketAdapter = null
        exploreAssetAdapter = null
        binding = null
        clearSelections()
    }

    /**
     * The cast assumes the host activity is a BaseAppCompatActivity and throws if it is not.
     */
    override fun onPause() {
        super.onPause()
        if (activity != null) {
            val baseActivity = activity as BaseAppCompatActivity
            BaseAppCompatActivity.saveTimerStop(activity)
        }
    }

    /**
     * onViewCreated runs before this, so tab and bucket values read here are only used by later
     * loads, not the first one.
     */
    override fun onResume() {
        super.onResume()
        refreshVisibleSubscriptions()
        selectedBucket = arguments?.getString(SELECTED_BUCKET)
        selectedTab = arguments?.getString(SELECTED_TAB)
    }

    /**
     * Variables
     */
    var bucketAdapter: ExploreBucketAdapter? = null
    var selectedBucket: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Change animations are turned off so rows redraw in place when their data updates. The
        // cast assumes the default animator is present.
        binding?.apply {
            (rvExplore.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            exploreAssetAdapter =
                ExploreAssetAdapter(this@ExploreFragment, "ExploreFragment")
            linearLayoutManager = LinearLayoutManager(context)
            rvExplore.apply {
                setHasFixedSize(true)
                layoutManager = linearLayoutManager
                // The footer adapter shows paging progress and errors at the end of the list.
                this.adapter = exploreAssetAdapter?.withLoadStateFooter(
                    PaginateLoadStateAdapter()
                )
            }

            ivCross.setOnClickListener(ExploreBucketClearClickListener(this@ExploreFragment, this))

            // The label shows the saved timeframe, and loadAssetData reads that same preference.
            timeframe.tvTime.bindTimeRangeLabel(
                sharedPreferenceHelper.samplePreference.exploreTimeframe
            )
            timeframe.root.setOnClickListener(ExploreTimeframeListener(this@ExploreFragment))
        }

        /**
         * START :: Observers
         */


        exploreViewModel.bucketCategoryState.observe(
            viewLifecycleOwner,
            ExploreObserver(this, 0)
        )
        // This and the other observers share the ExploreObserver class, told apart by index. All
        // are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        exploreViewModel.socketState.observe(
            viewLifecycleOwner,
            ExploreObserver(this, 1)
        )
        exploreViewModel.errors.observe(
            viewLifecycleOwner,
            ExploreObserver(this, 2)
        )
        exploreViewModel.socketData.observe(
            viewLifecycleOwner,
            ExploreObserver(this, 3)
        )
        exploreViewModel.searchQuery.observe(
            viewLifecycleOwner,
            ExploreObserver(this, 4)
        )
        dialogHelper.filterStatesLiveData.observe(
            viewLifecycleOwner,
            ExploreObserver(this, 5)
        )
        dialogHelper.selectedTimeFrame.observe(
            viewLifecycleOwner,
            ExploreObserver(this, 6)
        )

        // Dragging clears subscriptions, and coming to rest rebuilds them for the rows now
        // visible.
        binding?.rvExplore?.addOnScrollListener(ExploreScrollListener(this))
        if (activity != null) {
            if (isAdded) {
                binding?.let {
                    exploreAssetAdapter?.addLoadStateListener(LoadStateListener(it, this))
                }
            }
        }

        // The initial load runs only if a tab was already set before the view was created.
        selectedTab?.let {
            if (isAdded) {
                loadAssetData(it, defaultSortOrder, sortKey, selectedAssetClass)
            }
        }

        exploreViewModel.leverageOnboardingState.observe(
            viewLifecycleOwner,
            ExploreObserver(this, 7)
        )
    }

    /**
     * Subscriptions are cleared and assetsLoaded is reset first, so LoadStateListener requests
     * fresh ones once the new data arrives. Inside the coroutine, the previous stream is disposed
     * before the new one is subscribed, and the timeframe is read from preferences at that moment.
     */
    fun loadAssetData(
        category: String?,
        order: String?,
        sortKey: String?,
        assetClass: String?
    ) {
        clearSelections()
        assetsLoaded = false
        lifecycleScope.launch {
            loadDisposable?.dispose()
            loadDisposable = exploreViewModel.loadAssets(
                category,
                order,
                sortKey,
                sharedPreferenceHelper.samplePreference.exploreTimeframe,
                assetClass
            ).subscribe(ExplorePagingConsumer(this@ExploreFragment))
        }
    }

}
