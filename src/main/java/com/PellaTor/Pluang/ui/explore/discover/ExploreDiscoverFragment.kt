/*
 * Hosts the explore discover tab. On view creation it injects dependencies and builds an
 * ExploreViewModel. It wires the category and top mover tab bars, the info and timeframe controls
 * and pull-to-refresh, then requests top movers, discover items, news and bucket categories. Tab
 * selections and timeframe picks call back into the view model with the chosen category and the
 * stored or picked timeframe. The view model's state streams drive the shimmer placeholders and
 * ExploreDiscoverObserver instances, which share this fragment's public fields, and the adapter
 * callbacks at the end delegate to small listener classes built around the fragment.
 */
package com.pellator.Pluang.ui.explore.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.databinding.FragmentDiscoverExploreBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.explore.ExploreViewModel
import com.pellator.Pluang.ui.explore.helpers.ExploreDialogHelper
import com.pellator.Pluang.ui.explore.helpers.bindTimeRangeLabel
import com.pellator.Pluang.ui.synoRio.adapters.HomeTopMoversAdapter
import com.pellator.Pluang.ui.synoRio.helpers.DialogHelper
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.domain.model.explore.Structure
import com.pellator.domain.model.synoRio.feed.MasterExploreTopMoversResponse
import com.pellator.domain.model.synoRio.feed.TopMoverInfo
import com.google.android.material.tabs.TabLayout
import android.view.View.OnClickListener
import app.explore.click.TopMoverInfoClickListener
import com.pellator.domain.model.synoRio.feed.SynoRioFeedNewsItem
import com.pellator.domain.model.synoRio.feed.TopMoverItem
import javax.inject.Inject

class ExploreDiscoverFragment : BaseAndroidFragment() {
    /**
     * Null outside the view lifecycle, and every access uses a safe call, so any work that arrives
     * after onDestroyView does nothing.
     */
    var binding: FragmentDiscoverExploreBinding? = null
    /**
     * Category of the selected category tab. ExploreCategoryClickListener reads it and ignores
     * taps while it is null.
     */
    var selectedCategory: String? = null
    private var selectedTopMoverCategory: String? = null
    lateinit var discoverViewModel: ExploreViewModel
    var categories: List<Structure>? = null
    var topMoverCategories: List<Structure>? = null
    /**
     * The tab listeners below treat a selected index equal to the matching pending value as
     * already handled, and -1 means nothing is pending.
     */
    var pendingCategoryIndex = -1
    var pendingTopMoverIndex = -1

    var topMoverInfos: List<TopMoverInfo>? = null
    var topMoversAdapter: HomeTopMoversAdapter? = null
    /**
     * Last filter position reported by the dialog helper, passed back in when the top mover filter
     * dialog reopens.
     */
    var filterSelection = defaultPosition

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory


    /**
     * Created on first access, which happens in initObserver after the view exists, so the context
     * and activity it captures are those of the attached fragment.
     */
    val exploreDialogHelper by lazy {
        ExploreDialogHelper(context, activity)
    }
    val dialogHelper by lazy {
        DialogHelper(context, activity, remoteConfigHelper, eventHelper)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentDiscoverExploreBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Drops the binding and the cached category and top mover info lists together with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        categories = null
        topMoverInfos = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity().applicationContext as MainApplication).component.inject(this)
        discoverViewModel =
            ViewModelProvider(this, viewModelFactory)[ExploreViewModel::class.java]
        // initUI ends with onDataRefresh, so requests start before initObserver attaches its
        // observers. LiveData hands each observer the latest value once the view lifecycle is
        // started.
        initUI()
        initObserver()
    }

    private fun initUI() {
        binding?.apply {
            tabLayoutExploreCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {

                    // Selecting the tab that is already pending only updates the selected category
                    if (tab != null && pendingCategoryIndex == tab.position) {
                        selectedCategory = categories?.get(tab.position)?.category
                        return
                    }

                    // A null tab falls back to position 0. Example: with three categories and tab
                    // 2 selected, category 2 is fetched with the stored timeframe, becomes
                    // selectedCategory and clears the pending index. With only two categories, tab
                    // 2 is ignored.
                    val tabIndex = tab?.position ?: defaultPosition
                    if (isAdded && !categories.isNullOrEmpty() && categories!!.size > tabIndex) {
                        discoverViewModel.getBucketCategory(
                            categories?.get(tabIndex)?.category,
                            sharedPreferenceHelper.samplePreference.exploreTimeframe,
                            true,
                            false
                        )
                        selectedCategory = categories?.get(tabIndex)?.category
                        pendingCategoryIndex = -1
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }
            })

            tabLayoutTopMovers.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {

                    // Unlike the category tabs, a pending match here returns without updating
                    // selectedTopMoverCategory at all.
                    if (tab != null && pendingTopMoverIndex == tab.position) return

                    val tabIndex = tab?.position ?: defaultPosition
                    if (isAdded && !topMoverCategories.isNullOrEmpty() && topMoverCategories!!.size > tabIndex) {
                        discoverViewModel.getTopMovers(
                            topMoverCategories?.get(tabIndex)?.category,
                            sharedPreferenceHelper.samplePreference.exploreTimeframe
                        )
                        selectedTopMoverCategory = topMoverCategories?.get(tabIndex)?.category
                        pendingTopMoverIndex = -1
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }
            })

            // The info icon and the timeframe row share one listener class, told apart by its
            // second argument.
            ivTopMoversInfo.setOnClickListener(TopMoverInfoClickListener(this@ExploreDiscoverFragment, 0))

            timeframe.apply {
                tvTime.bindTimeRangeLabel(sharedPreferenceHelper.samplePreference.exploreTimeframe)
                root.setOnClickListener(TopMoverInfoClickListener(this@ExploreDiscoverFragment, 1))
            }

            // A pull re-runs the same four requests as the initial load.
            swipeRefreshLayout.setOnRefreshListener(::onDataRefresh)
        }
        onDataRefresh()
    }

    /**
     * Rebinds the timeframe label from preferences each time the fragment resumes, so it shows the
     * stored value.
     */
    override fun onResume() {
        super.onResume()
        binding?.timeframe?.let { layout ->
            layout.tvTime?.bindTimeRangeLabel(sharedPreferenceHelper.samplePreference.exploreTimeframe)
        }
    }

    /**
     * Uses whichever categories are currently selected. On the first call both are still null, so
     * the view model receives null categories.
     */
    override fun onDataRefresh() {
        val timeFrame = sharedPreferenceHelper.samplePreference.exploreTimeframe
        discoverViewModel.run {
            getTopMovers(
                selectedTopMoverCategory,
                timeFrame
            )
            getDiscover(timeFrame)
            getExploreNews()
            getBucketCategory(
                selectedCategory, timeFrame, true, false
            )
        }
        // The spinner stops as soon as the requests are issued, not when their results arrive.
        // Loading is shown through the shimmer layouts instead.
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    private fun initObserver() {
        if (!isAdded) return
        // Only the first element of each emitted pair is kept, as the filter position.
        exploreDialogHelper.filterLiveData.observe(viewLifecycleOwner) { position ->
            position?.let { filterSelection = it.first }
        }
        discoverViewModel.apply {
            // For top movers and categories, a Loading state also hides their content views. A
            // non-loading state only hides the shimmer and never shows those views again itself.
            topMoversState.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is UIState.Loading<*> -> {
                        hideTopMoverViews()
                        binding?.topMoverShimmerLayout?.visibility = View.VISIBLE
                    }

                    else -> {
                        binding?.topMoverShimmerLayout?.visibility = View.GONE
                    }
                }
            }

            bucketCategoryState.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is UIState.Loading<*> -> {
                        hideCategoryViews()
                        binding?.categoryShimmerLayout?.visibility = View.VISIBLE
                    }

                    else -> {
                        binding?.categoryShimmerLayout?.visibility = View.GONE
                    }
                }
            }

            // Discover and news only toggle their shimmer, and their content views stay as they
            // are while loading.
            discoverState.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is UIState.Loading<*> -> {
                        binding?.discoverShimmerLayout?.visibility = View.VISIBLE
                    }

                    else -> {
                        binding?.discoverShimmerLayout?.visibility = View.GONE
                    }
                }
            }

            newsState.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is UIState.Loading<*> -> {
                        binding?.newsShimmerLayout?.visibility = View.VISIBLE
                    }

                    else -> {
                        binding?.newsShimmerLayout?.visibility = View.GONE
                    }
                }
            }
        }

        // Each stream, including the filter stream, also gets an ExploreDiscoverObserver built
        // from this fragment and a distinct number, alongside the lambdas above.
        discoverViewModel.topMoversState.observe(viewLifecycleOwner, ExploreDiscoverObserver(this, 1))
        discoverViewModel.bucketCategoryState.observe(viewLifecycleOwner, ExploreDiscoverObserver(this, 2))
        discoverViewModel.discoverState.observe(viewLifecycleOwner, ExploreDiscoverObserver(this, 3))
        discoverViewModel.newsState.observe(viewLifecycleOwner, ExploreDiscoverObserver(this, 4))
        exploreDialogHelper.filterLiveData.observe(viewLifecycleOwner, ExploreDiscoverObserver(this, 0))
        // A picked timeframe reloads only the top movers for the current top mover category and
        // updates the label. Categories, discover items and news are not refetched here.
        exploreDialogHelper.selectedTimeFrame.observe(viewLifecycleOwner) { resp ->
            resp?.let {
                discoverViewModel.getTopMovers(
                    selectedTopMoverCategory,
                    it
                )
                binding?.timeframe?.tvTime?.bindTimeRangeLabel(it)
            }
        }
    }

    /**
     * Called on category Loading. Hides the category heading, tab bar and list together.
     */
    fun hideCategoryViews() {
        binding?.let { currentBinding ->
            setVisibilityOnViews(
                View.GONE,
                currentBinding.tvCategory,
                currentBinding.tabLayoutExploreCategory,
                currentBinding.rvCategory
            )
        }
    }

    fun hideTopMoverViews() {
        binding?.let { currentBinding ->
            setVisibilityOnViews(
                View.GONE,
                currentBinding.rvTopMovers,
                currentBinding.ivTopMoverArrow,
                currentBinding.tvTopMovers,
                currentBinding.ivTopMoversInfo
            )
        }
    }

    /**
     * Opens the filter dialog preselected at filterSelection, the position last reported through
     * filterLiveData.
     */
    fun showTopMoverChooseDialog(synoRioTopMoversResponse: MasterExploreTopMoversResponse) {
        exploreDialogHelper.showTopMoverChooseDialog(
            synoRioTopMoversResponse,
            filterSelection,
            eventHelper
        )
    }

    /** The top movers' title and arrow open the filter picker. */
    fun filterView(view: View, data: MasterExploreTopMoversResponse) = showTopMoverChooseDialog(data)

    /**
     * Each adapter callback builds a fresh listener around this fragment, so no listener state
     * carries over between taps.
     */
    fun onTopMoverItemClicked(item: TopMoverItem) = ExploreTopMoverClickListener(this).onTopMoverClicked(item)

    fun onNewsItemClicked(item: SynoRioFeedNewsItem?) = ExploreNewsClickListener(this).onNewsClick(item)

    fun onBucketCategoryClicked(bucketCode: String) = ExploreCategoryClickListener(this).invoke(bucketCode)

    fun onDiscoverItemClicked(topicName: String?, image: String?, heading: String?, desc: String?, buttonText: String?) =
        SentimentsDialogListener(this).invoke(topicName, image, heading, desc, buttonText)

    companion object {
        // Fallback tab index when a selected tab is null, and the initial value of
        // filterSelection.
        const val defaultPosition = 0
    }
}
