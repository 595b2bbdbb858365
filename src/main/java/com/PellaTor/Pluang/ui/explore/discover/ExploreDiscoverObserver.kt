/*
 * Updates one section of the explore discover screen per observer instance, choosing the section
 * by the branch number fixed at construction. Branch 0 receives a selected top-mover filter,
 * branches 1 to 4 receive UIState values for top movers, bucket categories, discover items and
 * news, and any other branch receives a timeframe string. Loading states start a shimmer, Success
 * stops it and fills or hides the section, and Error stops it and hides the section. State is
 * shared through the fragment: branch 1 creates topMoversAdapter, which branch 0 later updates,
 * and branch 0 writes filterSelection, which branch 1 reads when it rebuilds. Each branch casts
 * the incoming value without checking, so an observer must only be registered on a LiveData whose
 * value type matches its branch.
 */
package com.pellator.Pluang.ui.explore.discover

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellator.Pluang.ui.explore.discover.adapter.ExploreCategoryAdapter
import com.pellator.Pluang.ui.explore.discover.adapter.ExploreDiscoverAdapter
import com.pellator.Pluang.ui.explore.discover.adapter.ExploreNewsAdapter
import com.pellator.Pluang.ui.explore.helpers.bindTimeRangeLabel
import com.pellator.Pluang.ui.synoRio.adapters.HomeTopMoversAdapter
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.dpToPx
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.explore.ExploreBucketCategoryResponse
import com.pellator.domain.model.explore.ExploreDiscoverResponse
import com.pellator.domain.model.synoRio.feed.MasterExploreTopMoversResponse
import com.pellator.domain.model.synoRio.feed.SynoRioFeedNewsItem

/**
 * Observes untyped values so one class can serve several LiveData sources. A branch paired with
 * the wrong source fails at the cast with a ClassCastException. For generic types such as Triple
 * or List, only the outer type is checked at the cast, so wrong element types fail later, where
 * the elements are used.
 */
class ExploreDiscoverObserver(private val fragment: ExploreDiscoverFragment, private val branch: Int) :
    Observer<Any> {
    /**
     * Every path reads the fragment's binding anew, because the view can be destroyed while the
     * observer is still attached.
     */
    override fun onChanged(value: Any) {
        when (branch) {
            0 -> {
                // first is the index of the chosen filter in the filters list, second is the id
                // used as a key in assetStats, and third is the response the picker was opened
                // with.
                val data = value as Triple<Number, String, MasterExploreTopMoversResponse>
                val isSelected = data.first
                val filterId = data.second
                val topMoversData = data.third
                // A detached fragment is ignored before its adapter or binding is touched.
                if (!fragment.isAdded) return
                // Nothing changes, not even the saved selection, unless the chosen filter id has
                // stats in the response.
                if (topMoversData.assetStats?.containsKey(filterId) == true) {
                    // If branch 1 has not yet created the adapter, this block is skipped, and the
                    // selection is not saved.
                    fragment.topMoversAdapter?.apply {
                        items = topMoversData.assetStats?.get(filterId)
                        // toInt truncates the Number, so for example 2.0 becomes 2. Branch 1 reads
                        // this index to pick the filter on its next Success.
                        fragment.filterSelection = isSelected.toInt()
                        // The whole item list was replaced above, so every row is refreshed.
                        fragment.topMoversAdapter?.notifyDataSetChanged()
                        // get on the filters list needs the index to be inside the list. Unlike
                        // getOrNull in branch 1, it throws when the index is out of range.
                        fragment.binding?.tvTopMovers?.text = topMoversData.filters?.get(isSelected.toInt())?.text
                    }
                }
            }

            1 -> {
                // Branches 1 to 4 all expect a UIState and ignore any state other than Success,
                // Error and Loading.
                val state = value as UIState<*>
                // A null binding means the view is gone, so the state is dropped.
                val binding = fragment.binding ?: return

                when (state) {
                    is UIState.Success -> {
                        // The shimmer is stopped and the list shown first, so the loading
                        // placeholder never stays visible after data arrives.
                        binding.rvTopMovers.showView()
                        binding.topMoverShimmerLayout.hideView()
                        binding.topMoverShimmerLayout.stopShimmer()

                        // A null payload takes the else path, which hides the whole top-movers
                        // section.
                        val data = (state.value as MasterExploreTopMoversResponse?)
                        if (data != null) {
                            if (fragment.isAdded) {
                                // Both the per-filter stats and the filter list must be non-empty;
                                // otherwise the label, arrow and list are hidden further down.
                                val validData =
                                    data.takeIf { !it.assetStats.isNullOrEmpty() && !it.filters.isNullOrEmpty() }
                                if (validData != null) {
                                    // The structure list becomes the category tabs built below.
                                    fragment.topMoverCategories = validData.structure

                                    // filterSelection is the index saved by branch 0 and is used
                                    // as a list index; an index outside the list gives no filter. It
                                    // starts from whatever value the fragment holds before any
                                    // filter is picked.
                                    val selectedFilter = validData.filters
                                        ?.takeIf { it.isNotEmpty() }
                                        ?.getOrNull(fragment.filterSelection)

                                    // Continues only when the selected filter's id is a key in the
                                    // stats map. For example, with filters [a, b] and
                                    // filterSelection 1, filter b is used, and its id must be in
                                    // assetStats. When no filter matches, the lookup is for a null
                                    // key, and the views keep their current state.
                                    validData.assetStats?.takeIf { it.containsKey(selectedFilter?.id) }
                                        ?.let { stats ->
                                            fragment.binding?.let {
                                                // The tabs, the list and the label are all set up
                                                // only when the structure produced at least one
                                                // category.
                                                if (!fragment.topMoverCategories.isNullOrEmpty()) {
                                                    if (fragment.isAdded && fragment.context != null) {
                                                        fragment.binding?.let {
                                                            if (!fragment.topMoverCategories.isNullOrEmpty()) {
                                                                val chipTabs = it.chipTabsTwo
                                                                // Tabs are built once. A later Success that finds
                                                                // tabs already present leaves them unchanged, even
                                                                // if the structure differs.
                                                                if (chipTabs.tabCount <= 0) {
                                                                    // The non-null assertion relies on the emptiness
                                                                    // check made just above.
                                                                    fragment.topMoverCategories!!.forEachIndexed { index, tabItem ->
                                                                        chipTabs.addTab(
                                                                            chipTabs.newTab()
                                                                                .setText(tabItem.title),
                                                                            false
                                                                        )
                                                                        // Tabs are added in order, so the view at position
                                                                        // index inside the strip's first child is the tab
                                                                        // view just added.
                                                                        val tabViewGroup: ViewGroup =
                                                                            chipTabs.getChildAt(
                                                                                0
                                                                            ) as ViewGroup
                                                                        val tabView: View =
                                                                            tabViewGroup.getChildAt(
                                                                                index
                                                                            )
                                                                        // Space out the tabs, except after the last one
                                                                        val layoutParams =
                                                                            tabView.layoutParams as ViewGroup.MarginLayoutParams
                                                                        // Only the last tab gets no trailing margin. Every
                                                                        // other tab gets an 8dp right margin, converted to
                                                                        // pixels for the current display density.
                                                                        if (index == fragment.topMoverCategories!!.size - 1) {
                                                                            layoutParams.setMargins(
                                                                                0,
                                                                                0,
                                                                                0,
                                                                                0
                                                                            )
                                                                        } else {
                                                                            layoutParams.setMargins(
                                                                                0,
                                                                                0,
                                                                                dpToPx(
                                                                                    fragment.requireContext(),
                                                                                    8f
                                                                                ),
                                                                                0
                                                                            )
                                                                        }
                                                                        // Changing the layout params in place only takes
                                                                        // effect after a new layout pass.
                                                                        tabView.requestLayout()
                                                                        // The tab flagged as selected by the response is
                                                                        // selected and its index is recorded. If several
                                                                        // tabs are flagged, the last one is the index kept.
                                                                        if (tabItem.isSelected) {
                                                                            fragment.pendingTopMoverIndex =
                                                                                index
                                                                            chipTabs.getTabAt(index)
                                                                                ?.select()
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }

                                                    // The section may have been hidden by an earlier
                                                    // empty or failed result, so it is made visible
                                                    // again here.
                                                    setVisibilityOnViews(
                                                        View.VISIBLE,
                                                        it.rvTopMovers, it.tvTopMovers, it.ivTopMoverArrow
                                                    )

                                                    // The label shows the text of the filter that was
                                                    // used to look up the stats.
                                                    it.tvTopMovers.text = selectedFilter?.text
                                                    // A new adapter is built on each Success and
                                                    // replaces the one branch 0 updates. Its items are
                                                    // the stats stored under the selected filter's id.
                                                    fragment.topMoversAdapter =
                                                        HomeTopMoversAdapter(
                                                            stats[selectedFilter?.id],
                                                            fragment::onTopMoverItemClicked
                                                        )
                                                    // The top movers scroll horizontally.
                                                    it.rvTopMovers.layoutManager =
                                                        LinearLayoutManager(
                                                            fragment.activity,
                                                            LinearLayoutManager.HORIZONTAL,
                                                            false
                                                        )
                                                    it.rvTopMovers.adapter =
                                                        fragment.topMoversAdapter

                                                    // The filter picker is only offered when there is more than one filter
                                                    if (validData.filters?.takeIf { filters -> filters.size > 1 } != null) {
                                                        // Both the label and the arrow open the filter
                                                        // picker with the full response, so the picker can
                                                        // list every filter.
                                                        it.tvTopMovers.setOnClickListener { view ->
                                                            fragment.filterView(view, data)
                                                        }
                                                        it.ivTopMoverArrow.setOnClickListener { view ->
                                                            fragment.filterView(view, data)
                                                        }
                                                    } else {
                                                        // Clearing the compound drawables removes any icon
                                                        // drawn on the label, since there is no choice to
                                                        // offer.
                                                        it.tvTopMovers.setCompoundDrawables(
                                                            null,
                                                            null,
                                                            null,
                                                            null
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                } else {
                                    fragment.binding?.let {
                                        setVisibilityOnViews(
                                            View.GONE,
                                            it.ivTopMoverArrow, it.rvTopMovers, it.tvTopMovers
                                        )
                                    }
                                }
                            }

                            // Runs for any non-null payload, including one rejected as empty
                            // above, so the info icon reflects assetStatsInfo on its own.
                            if (fragment.isAdded) {
                                fragment.binding?.let {
                                    // The info payload is kept on the fragment only when it
                                    // exists; when it is absent, only the icon is hidden, and
                                    // topMoverInfos is left unchanged.
                                    if (data.assetStatsInfo != null) {
                                        it.ivTopMoversInfo.showView()
                                        fragment.topMoverInfos = data.assetStatsInfo
                                    } else {
                                        it.ivTopMoversInfo.hideView()
                                    }
                                }
                            }

                        } else {
                            // A null payload hides the section through the fragment.
                            fragment.hideTopMoverViews()
                        }
                    }

                    is UIState.Error -> {
                        // The shimmer is stopped before the fragment hides the section, so it does
                        // not keep animating under a failed load.
                        binding.rvTopMovers.showView()
                        binding.topMoverShimmerLayout.hideView()
                        binding.topMoverShimmerLayout.stopShimmer()

                        fragment.hideTopMoverViews()
                    }

                    is UIState.Loading -> {

                        // During loading the list is hidden and the shimmer stands in for it.
                        binding.rvTopMovers.hideView()
                        binding.topMoverShimmerLayout.showView()
                        binding.topMoverShimmerLayout.startShimmer()
                    }

                    else -> {

                    }
                }
            }

            2 -> {
                // Bucket categories: a grid of buckets and a row of category tabs.
                val state = value as UIState<*>
                val binding = fragment.binding ?: return

                when (state) {
                    is UIState.Success -> {
                        val data = (state.value as ExploreBucketCategoryResponse?)
                        // When the fragment is detached, a Success changes nothing.
                        if (fragment.isAdded) {
                            fragment.binding?.let {
                                if (data != null) {
                                    it.shimmerTop.hideView()
                                    it.shimmerTop.stopShimmer()
                                    // The section is shown first and hidden again just below if
                                    // buckets or structure are empty, so the final visibility
                                    // depends on that check.
                                    setVisibilityOnViews(
                                        View.VISIBLE,
                                        it.tvCategory, it.tabLayoutExploreCategory, it.rvCategory
                                    )

                                    val bucketModel = data.buckets
                                    // The structure is stored on the fragment and becomes the
                                    // category tabs.
                                    fragment.categories = data.structure

                                    // An empty bucket list or an empty structure hides the whole
                                    // section. The adapter is still attached below in that case.
                                    if (bucketModel.isNullOrEmpty() || fragment.categories.isNullOrEmpty()) {
                                        setVisibilityOnViews(
                                            View.GONE,
                                            it.rvCategory, it.tvCategory, it.tabLayoutExploreCategory)
                                    }

                                    // Each bucket cell reports clicks to the fragment, and the
                                    // buckets are laid out in a grid three columns wide.
                                    it.rvCategory.adapter =
                                        ExploreCategoryAdapter(bucketModel, fragment::onBucketCategoryClicked)
                                    it.rvCategory.layoutManager = GridLayoutManager(it.rvCategory.context, 3)

                                    val categories = fragment.categories
                                    if (fragment.isAdded && fragment.context != null) {
                                        fragment.binding?.let {
                                            if (!categories.isNullOrEmpty()) {
                                                val chipTabs = it.tabLayoutExploreCategory
                                                // As with the top movers, tabs are added only when
                                                // the strip is empty, so repeated Success states do
                                                // not duplicate them.
                                                if (chipTabs.tabCount <= 0) {
                                                    categories.forEachIndexed { index, tabItem ->
                                                        chipTabs.addTab(
                                                            chipTabs.newTab().setText(tabItem.title), false
                                                        )
                                                        val tabViewGroup: ViewGroup =
                                                            chipTabs.getChildAt(0) as ViewGroup
                                                        // The view at position index in the strip's
                                                        // container is the tab added on this iteration.
                                                        val tabView: View =
                                                            tabViewGroup.getChildAt(index)
                                                        // Space out the tabs, except after the last one
                                                        val layoutParams =
                                                            tabView.layoutParams as ViewGroup.MarginLayoutParams
                                                        // The last category gets no trailing margin, and
                                                        // every other one gets 8dp on its right.
                                                        if (index == categories.size - 1) {
                                                            layoutParams.setMargins(0, 0, 0, 0)
                                                        } else {
                                                            layoutParams.setMargins(
                                                                0,
                                                                0,
                                                                dpToPx(fragment.requireContext(), 8f),
                                                                0
                                                            )
                                                        }
                                                        // A layout pass is requested so the new margins are
                                                        // applied.
                                                        tabView.requestLayout()
                                                        // The tab flagged as selected is selected and its
                                                        // index is stored for the fragment. If several are
                                                        // flagged, the last one is stored.
                                                        if (tabItem.isSelected) {
                                                            fragment.pendingCategoryIndex = index
                                                            chipTabs.getTabAt(index)?.select()
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                } else {
                                    // A null payload hides the category section through the
                                    // fragment.
                                    fragment.hideCategoryViews()
                                }
                            }
                        }
                    }

                    is UIState.Error -> {
                        // On failure the top shimmer stops and the fragment hides the category
                        // views.
                        binding.shimmerTop.hideView()
                        binding.shimmerTop.stopShimmer()
                        fragment.hideCategoryViews()
                    }

                    is UIState.Loading -> {
                        // Loading shows the top shimmer and hides only the grid; the category
                        // label and tabs are left as they are.
                        binding.shimmerTop.showView()
                        binding.shimmerTop.startShimmer()
                        binding.rvCategory.hideView()
                    }

                    else -> {

                    }
                }
            }

            3 -> {
                val state = value as UIState<*>
                val binding = fragment.binding ?: return

                when (state) {
                    is UIState.Success -> {
                        // Discover items: a vertical list of asset categories.
                        val data = (state.value as ExploreDiscoverResponse?)
                        if (data != null) {
                            // The list is shown before its contents are checked, and it is hidden
                            // again below when there are no items.
                            binding.rvDiscover.showView()

                            val bucketModel = data.assetCategoryData

                            fragment.binding?.let {
                                if (fragment.isAdded) {
                                    // The shimmer is stopped only while the fragment is attached.
                                    fragment.binding?.shimmerMiddle?.let { shimmer ->
                                        shimmer.hideView()
                                        shimmer.stopShimmer()
                                    }
                                    // A null or empty list hides the discover list instead of
                                    // attaching an empty adapter.
                                    if (!bucketModel.isNullOrEmpty()) {
                                        // Clicks on items are passed to the fragment's discover
                                        // handler.
                                        it.rvDiscover.adapter = ExploreDiscoverAdapter(
                                            fragment::onDiscoverItemClicked, bucketModel
                                        )
                                        it.rvDiscover.layoutManager =
                                            LinearLayoutManager(
                                                it.rvDiscover.context,
                                                LinearLayoutManager.VERTICAL,
                                                false
                                            )
                                    } else {
                                        it.rvDiscover.hideView()
                                    }
                                }
                            }

                        } else {
                            // A null payload hides the list. Unlike the non-null path, this path
                            // does not stop the middle shimmer.
                            binding.rvDiscover.hideView()
                        }
                    }

                    is UIState.Loading -> {
                        // While loading, the list is hidden and the middle shimmer runs in its
                        // place.
                        binding.rvDiscover.hideView()
                        fragment.binding?.shimmerMiddle?.let { shimmer ->
                            shimmer.showView()
                            shimmer.startShimmer()
                        }
                    }

                    is UIState.Error -> {
                        // On failure only the list and the shimmer are hidden, so no other
                        // discover view is changed here.
                        binding.rvDiscover.hideView()
                        fragment.binding?.shimmerMiddle?.let { shimmer ->
                            shimmer.hideView()
                            shimmer.stopShimmer()
                        }
                    }

                    else -> {

                    }
                }
            }

            4 -> {
                val state = value as UIState<*>
                val binding = fragment.binding ?: return

                when (state) {
                    is UIState.Success -> {
                        // The news shimmer is stopped before the payload is inspected, so it also
                        // stops when the payload is null or empty.
                        binding.newsShimmerLayout.hideView()
                        binding.newsShimmerLayout.stopShimmer()
                        // Only the List type is checked by this cast, not the item type.
                        val data = (state.value as List<SynoRioFeedNewsItem>?)

                        if (data != null) {
                            if (fragment.isAdded) {
                                fragment.binding?.let {
                                    // The news title and list are shown only when at least one
                                    // item exists; otherwise both are hidden.
                                    if (data.isNotEmpty()) {
                                        setVisibilityOnViews(
                                            View.VISIBLE,
                                            it.rvNews, it.tvNews
                                        )
                                        // Clicks on news items are passed to the fragment, and the
                                        // items scroll horizontally.
                                        it.rvNews.adapter = ExploreNewsAdapter(data, fragment::onNewsItemClicked)
                                        it.rvNews.layoutManager =
                                            LinearLayoutManager(
                                                it.rvNews.context,
                                                LinearLayoutManager.HORIZONTAL,
                                                false
                                            )
                                    } else {
                                        setVisibilityOnViews(
                                            View.GONE,
                                            it.rvNews, it.tvNews
                                        )
                                    }
                                }
                            }
                        } else {
                            // A null payload hides both the news title and the list.
                            setVisibilityOnViews(
                                View.GONE,
                                binding.tvNews, binding.rvNews
                            )
                        }
                    }

                    is UIState.Error -> {
                        // On failure the shimmer stops and the whole news section is hidden.
                        binding.newsShimmerLayout.hideView()
                        binding.newsShimmerLayout.stopShimmer()
                        setVisibilityOnViews(
                            View.GONE,
                            binding.tvNews, binding.rvNews
                        )
                    }

                    is UIState.Loading -> {
                        // While loading, the title and list are hidden so only the shimmer is
                        // visible.
                        binding.newsShimmerLayout.showView()
                        binding.newsShimmerLayout.startShimmer()
                        setVisibilityOnViews(
                            View.GONE,
                            binding.tvNews, binding.rvNews
                        )
                    }

                    else -> {

                    }
                }
            }

            else -> {
                // Every branch other than 0 to 4 takes this path and expects a timeframe string.
                val timeframe = value as String
                // The timeframe is stored under the key explore_timeframe. apply writes it
                // asynchronously, and the in-memory preferences already hold the new value when it
                // returns.
                fragment.sharedPreferenceHelper.samplePreference.sharedPreferences.edit()
                    .putString("explore_timeframe", timeframe)
                    .apply()
                // The time label is bound only while the binding exists, but the preference is
                // saved in either case.
                fragment.binding?.timeframeLayout?.tvTime?.bindTimeRangeLabel(timeframe)
                // The refresh is started after the preference and the label have been updated.
                fragment.onDataRefresh()
            }
        }
    }
}
