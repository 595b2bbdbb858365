package com.pellator.Pluang.ui.synoRio

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellator.Pluang.ui.synoRio.watchlist.CustomWatchlistTabAdapter
import com.pellator.Pluang.ui.synoRio.watchlist.selectedIndex
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.stopShimmerAndHide
import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistAll
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistData

/**
 * Applies one watchlist state to the home screen; Loading and any other state leave the views
 * unchanged.
 */
internal fun SynoRioFragment.handleWatchlistState(uiState: NetworkUIState<CustomWatchlistAll?>) {
    when (uiState) {
        is NetworkUIState.Loading -> {
        }

        is NetworkUIState.Success -> {
            // Only stop shimmer when we have successful data
            binding!!.apply {
                setVisibilityOnViews(View.VISIBLE, tvAssetsTitle, tvSeeAllWatchlist)
                assetsShimmerLayout.stopShimmerAndHide()
                assetLayout.root.showView()
            }

            // Stored before the isAdded check, so the view model keeps the data even when the
            // filter and tab work below is skipped.
            viewModel.customWatchlist = uiState.data
            val watchlists = uiState.data?.watchlists
            if (!isAdded) {
                return
            }
            val savedFilter = sharedPref.selectedFilter.first
            val spySelectedIndex = getSelectedFilterIndex()

            // A saved value of "default" shows the first filter's label; any other saved value
            // becomes the title text itself.
            if (savedFilter == "default") {
                if (!filterList.isNullOrEmpty()){
                    binding!!.assetLayout.title.text = filterList!![0].text
                }
            } else {
                binding!!.assetLayout.title.text = savedFilter
            }

            // The animation follows the filter at selectedFilterIndex, not the index returned by
            // getSelectedFilterIndex.
            if (filterList != null && filterList?.get(selectedFilterIndex)?.highlighted == true) {
                binding!!.assetLayout.anim.showView()
            } else {
                binding!!.assetLayout.anim.hideView()
            }
            if (sharedPref.isFilterTabSelected) {
                updateAssetTabStyle(true)
                // Reselects only when the saved index is inside the filter list; lastWatchlistId
                // takes that filter's id, which may be null.
                if (!filterList.isNullOrEmpty() && filterList?.size!! > spySelectedIndex) {
                    filterList?.get(spySelectedIndex)?.id.also {
                        lastWatchlistId = it
                        selectFilter(spySelectedIndex, it)
                    }
                }

            } else {
                updateAssetTabStyle(false)
            }
            // With a custom watchlist tab active, the saved index in customFilter.second drives
            // the selection.
            if (!sharedPref.isFilterTabSelected) {
                val (_, selectedIndex) = sharedPref.customFilter
                updateSelectedWatchlist(selectedIndex, watchlists)
            }
            watchlists?.let { wl ->
                if (wl.isNotEmpty()) {
                    customWatchlists = wl
                    // Lists under five get one placeholder entry appended, so 3 watchlists show 4
                    // tabs; five or more are cut to the first five.
                    if (wl.size < 5) {
                        (wl as MutableList<CustomWatchlistData>).add(
                            CustomWatchlistData(
                                null, -1, false, null,
                                false, null, 0, false
                            )
                        )
                    }
                    // Show only the first 5 items
                    val displayList = wl.take(5)
                    watchlistTabAdapter = CustomWatchlistTabAdapter(
                        displayList,
                        WatchlistTabClickListener(this, wl),
                        WatchlistAddGroupListener(this)
                    )
                    binding!!.assetLayout.watchlistRecycler.apply {
                        adapter = watchlistTabAdapter
                        layoutManager =
                            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                    }
                    if (!sharedPref.isFilterTabSelected) {
                        val wl = displayList
                        var index = 0
                        // Picks the last displayed tab whose id matches the saved customFilter id;
                        // index stays 0 when none matches.
                        wl.forEachIndexed { i, element ->
                            element.id.let {
                                if (it == sharedPref.customFilter.first) {
                                    index = i
                                }
                            }
                        }
                        sharedPref.customFilter
                        watchlistTabAdapter?.apply {
                            if (items.size > index && index != -1) {
                                items[index].isSelected = true
                                selectedIndex = index
                                notifyItemChanged(index)
                            } else {
                                items[0].isSelected = true
                                notifyItemChanged(index)
                            }

                        }
                        // The index comes from displayList but reads the full list, whose first
                        // five entries are the same.
                        onWatchlistSelected(sharedPref.customFilter.second, watchlists[index].id)
                    }
                }
            }
        }

        is NetworkUIState.Error -> {
            showError(uiState.error)
        }

        else -> {}
    }
}
