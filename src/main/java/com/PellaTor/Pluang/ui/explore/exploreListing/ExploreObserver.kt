/*
 * Routes Observer callbacks for the explore screen to one handler chosen by observerId, so a
 * single class serves several streams of the fragment. Bucket-category results build the chip
 * adapter and may preselect a pending bucket, and socket connection results subscribe the
 * fragment's subscription ids. Socket messages go to the pricing helper, while category, filter
 * and timeframe changes update fields on the fragment and reload its asset data. Any other id
 * handles leverage onboarding pages. Each branch casts value to the type it expects, so each id
 * must be registered on a stream of that type or the cast throws; all state is read and written on
 * the fragment.
 */
package com.pellator.Pluang.ui.explore.exploreListing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockOnboardingPagesHelper
import com.pellator.Pluang.ui.explore.helpers.ExploreDialogHelper
import com.pellator.Pluang.ui.explore.helpers.bindTimeRangeLabel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.stock.globalStock.LeverageOnboardingPages
import com.pellator.domain.model.explore.ExploreBucketCategoryResponse
import com.pellator.domain.model.socket.SocketDataResponse
import com.pellator.domain.model.socket.SocketResponse

/**
 * observerId selects the branch: 0 bucket categories, 1 socket connection state, 2 socket errors,
 * 3 socket messages, 4 category changes, 5 filter choices, 6 timeframe, and any other id
 * onboarding pages.
 */
class ExploreObserver(
    val fragment: ExploreFragment,
    val observerId: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (observerId) {
            0 -> {
                val state = value as UIState<ExploreBucketCategoryResponse?>
                // A null binding means the fragment's view is gone, so the update is dropped.
                val binding = fragment.binding ?: return
                val isSuccess = state is UIState.Success
                val recyclerView = binding.rvBucket
                val shimmer = binding.categoryShimmerLayout
                when {
                    isSuccess -> {
                        // A Success holding a null value changes nothing, so the shimmer and chip
                        // row keep their current state.
                        val data = state.value
                        data?.let { response ->
                            shimmer.hideView()
                            shimmer.stopShimmer()
                            recyclerView.showView()
                            // The fragment stores the bucket list even when it is null or empty,
                            // before any adapter is built.
                            fragment.bucketItems = response.buckets
                            val buckets = response.buckets
                            // Attachment and the binding are checked again before views are
                            // touched.
                            if (fragment.isAdded && fragment.context != null) {
                                fragment.binding?.let { currentBinding ->
                                    val bucketRecyclerView = currentBinding.rvBucket
                                    if (!buckets.isNullOrEmpty()) {
                                        // A fresh adapter is built for each result, so no earlier
                                        // selection carries over. Each tap builds a new
                                        // ExploreChipClickHandler and invokes it.
                                        fragment.bucketAdapter = ExploreBucketAdapter(buckets) { bucketCode, position ->
                                            ExploreChipClickHandler(fragment).invoke(bucketCode, position)
                                        }
                                        // Select the pending bucket code if it is in the list
                                        if (!fragment.selectedBucket.isNullOrEmpty()) {
                                            var matchedIndex = -1
                                            // The scan covers the whole list, so if bucket codes
                                            // repeat, the last match wins.
                                            buckets.forEachIndexed { index, bucketItem ->
                                                if (bucketItem.bucketCode == fragment.selectedBucket) {
                                                    matchedIndex = index
                                                }
                                            }
                                            if (matchedIndex != -1) {
                                                fragment.bucketAdapter?.let { adapter ->
                                                    val bucketCode = fragment.selectedBucket ?: ""
                                                    // Repeats the adapter's tap logic by hand. On a
                                                    // fresh adapter lastSelectedPosition is -1, so only
                                                    // the matched item is flagged and then recorded as
                                                    // last. Example: a match at index 3 sets item 3
                                                    // selected, makes last 3, and calls onChipClicked
                                                    // with the code and 3, as a tap would.
                                                    adapter.selectedPosition = matchedIndex
                                                    if (adapter.lastSelectedPosition != -1) {
                                                        adapter.items?.get(adapter.lastSelectedPosition)?.isSelected = false
                                                        adapter.notifyItemChanged(adapter.lastSelectedPosition)
                                                    }
                                                    if (adapter.selectedPosition != -1) {
                                                        adapter.items?.get(adapter.selectedPosition)?.isSelected = true
                                                        adapter.notifyItemChanged(adapter.selectedPosition)
                                                        adapter.lastSelectedPosition = adapter.selectedPosition
                                                    }
                                                    // The callback fires before the adapter is attached
                                                    // to the RecyclerView below.
                                                    adapter.onChipClicked.invoke(bucketCode, matchedIndex)
                                                }
                                                // The pending code is cleared only after a match, so
                                                // a code absent from this list stays for a later
                                                // result.
                                                fragment.selectedBucket = ""
                                            }
                                        }
                                        bucketRecyclerView.adapter = fragment.bucketAdapter
                                        // Every successful non-empty result installs a new
                                        // horizontal LinearLayoutManager.
                                        bucketRecyclerView.layoutManager = LinearLayoutManager(
                                            bucketRecyclerView.context,
                                            LinearLayoutManager.HORIZONTAL,
                                            false
                                        )
                                    } else {
                                        // A null or empty bucket list hides only the chip row,
                                        // since the shimmer was already hidden above.
                                        bucketRecyclerView.hideView()
                                    }
                                }
                            }
                        }
                    }
                    // Loading swaps the chip row for a running shimmer.
                    state is UIState.Loading -> {
                        shimmer.showView()
                        shimmer.startShimmer()
                        recyclerView.hideView()
                    }
                    state is UIState.Error -> {
                        val errorMessage = ErrorHelper.fromThrowable(state.error)
                        // An error hides both the shimmer and the chips, leaving no bucket row.
                        shimmer.hideView()
                        shimmer.stopShimmer()
                        recyclerView.hideView()
                    }
                }
            }
            1 -> {
                val applyInitialState = value as UIState<SocketResponse?>
                // Only a Success with isConnected true subscribes, and a connected state with no
                // subscription ids does nothing.
                if (applyInitialState is UIState.Success) {
                    if (applyInitialState.value?.isConnected == true) {
                        val subscriptionIds = fragment.subscriptionIds
                        if (!subscriptionIds.isNullOrEmpty()) {
                            fragment.exploreViewModel.subscribeSocketData(subscriptionIds)
                        }
                    }
                } else if (applyInitialState is UIState.Error) {
                    // Connection-state errors and non-null throwables in branch 2 record the same
                    // event name.
                    fragment.eventHelper.trackEvent("exception_socket_connection_explore")
                }
            }
            2 -> {
                val throwable = value as Throwable?
                if (throwable != null) {
                    fragment.eventHelper.trackEvent("exception_socket_connection_explore")
                }

            }
            3 -> {
                val socketData = value as SocketDataResponse

                val data = socketData.data
                // Messages whose data is an Exception, or that have no event name, never reach the
                // pricing helper. Only the others are handed to it along with the fragment's
                // visible items.
                if (data is Exception) {
                    val errorMessage = ErrorHelper.fromThrowable(data).toString()

                } else if (socketData.eventName != null) {
                    val eventName = socketData.eventName
                    val message = socketData.data.toString()
                    fragment.socketPricingHelper.handleSocketResponse(fragment.visibleItems, socketData)
                }
            }
            4 -> {
                val category = value as String
                // The asset class and adapter are reset before any reload, so a category change
                // starts with no class filter and no adapter.
                fragment.selectedAssetClass = null
                fragment.bucketAdapter = null
                // For discover, no asset data is loaded and selectedCategory keeps its old value.
                // Selections are still cleared and the banner hidden.
                if (category != "discover") {
                    fragment.selectedCategory = category
                    // The second test reads selectedCategory, which was just set to category, so
                    // both tests check the new value. Example: fund loads with a null sort order
                    // and key, while any other category loads with defaultSortOrder and sortKey.
                    if (category == "gold" || fragment.selectedCategory == "fund") {
                        fragment.loadAssetData(category, null,null,fragment.selectedAssetClass)
                    } else {
                        fragment.loadAssetData(category,fragment.defaultSortOrder,fragment.sortKey,fragment.selectedAssetClass)
                    }
                }
                fragment.clearSelections()
                fragment.binding?.bannerImage?.hideView()
                // Only a value containing both gold and discover, ignoring case, hides the chip
                // row. Every other value, discover included, requests bucket categories.
                if (category.contains("gold", ignoreCase = true) && category.contains("discover", ignoreCase = true)) {

                    fragment.binding?.rvBucket?.hideView()

                } else {
                    fragment.exploreViewModel.getBucketCategory(category, null,false,true)
                }
            }
            5 -> {
                val filterStates = value as ExploreDialogHelper.FilterStates
                val viewBy = filterStates.viewBy
                // A null viewBy keeps the old sortKey, which the reload below then uses.
                viewBy?.let { fragment.sortKey = it }
                // A null sortBy likewise keeps defaultSortField. The button state and final order
                // are always copied over.
                filterStates.sortBy?.let { fragment.defaultSortField = it }
                fragment.sortButtonState=filterStates.buttonState
                fragment.defaultSortOrder = filterStates.finalState
                // The reload uses the current category and asset class with the sort values just
                // set.
                fragment.loadAssetData(fragment.selectedCategory,fragment.defaultSortOrder,fragment.sortKey,fragment.selectedAssetClass)
            }
            6 -> {
                val range = value as String
                    //✅ Save persistently
                    fragment.sharedPreferenceHelper.samplePreference.sharedPreferences.edit()
                        .putString("explore_timeframe", range)
                        .apply()
                    // update UI label
                    fragment.binding?.timeframeLayout?.tvTime?.let { tv ->
                        tv.bindTimeRangeLabel(range)
                    }
                    // The reload runs even when the binding, and so the label, is gone.
                    // SharedPreferences apply writes asynchronously, so the reload does not wait
                    // for the save.
                    fragment.loadAssetData(fragment.selectedCategory,fragment.defaultSortOrder,fragment.sortKey,fragment.selectedAssetClass)
                }
            else -> {
                val result = value as UIState<LeverageOnboardingPages?>
                // Onboarding results that arrive while the view is not resumed are ignored.
                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    if (result is UIState.Error) {
                        fragment.dismissActivityDialog()
                    } else if (result is UIState.Loading) {
                        // Loading resets the activity state and shows nothing.
                        fragment.resetActivityState()
                    } else if (result is UIState.Success) {
                        fragment.dismissActivityDialog()
                        val data = result.value
                        if (data != null) {
                            // Pages show only while the fragment is attached to an activity. A
                            // Success with null data only dismisses the dialog.
                            if (fragment.isAdded && fragment.activity != null) {
                                val globalStockOnboardingPagesHelper =
                                    GlobalStockOnboardingPagesHelper(fragment.activity,fragment.eventHelper)
                                globalStockOnboardingPagesHelper.showLeverageOnboardingPages(data,null,
                                    isExploreFlow = true, source= GlobalStockOnboardingPagesHelper.Companion.LeverageEducationSource.EXPLORE)
                            }
                        }
                    }
                }
            }
        }
    }
}
