/*
 * Applies the view model's custom-watchlist network state to the fragment's asset section. On
 * success it reveals the section, stores the data, and sets the title and highlight from the
 * predefined filters. It then loads either a predefined or a custom watchlist, depending on which
 * mode the shared preferences record as selected. It also rebuilds a horizontal tab strip of at
 * most five custom watchlists and marks the saved one as selected. Errors go to showError, and
 * loading changes nothing.
 */
package com.pellator.Pluang.ui.synoRio

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellator.Pluang.ui.synoRio.watchlist.CustomWatchlistTabAdapter
import com.pellator.Pluang.ui.synoRio.watchlist.selectedIndex
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import app.mapper.ViewUtils.stopShimmerAndHide
import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistAll
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistData

internal fun SynoRioFragment.handleWatchlistState(uiState: NetworkUIState<CustomWatchlistAll?>) {
    when (uiState) {
        is NetworkUIState.Loading -> {
        }

        is NetworkUIState.Success -> {
            // Only stop shimmer when we have successful data
            binding!!.apply {
                setVisibilityOnViews(View.VISIBLE, tvAssetsTitle, tvSeeAllWatchlist)
                assetsShimmerLayout.stopShimmerAndHide(assetsShimmerLayout, assetsShimmerLayout)
                assetLayout.root.showView()
            }

            viewModel.customWatchlist = uiState.data
            val watchlists = uiState.data?.watchlists
            // If the fragment is detached, the handler stops before any preference-driven work,
            // although the views are already shown and the data already stored.
            if (!isAdded) {
                return
            }
            val savedFilter = sharedPref.predefinedWatchlistFilter.first
            val spySelectedIndex = getSelectedFilterIndex()

            // The first value of the stored filter pair becomes the title; the literal "default"
            // uses the first predefined filter's text instead.
            if (savedFilter == "default") {
                if (!predefinedFilters.isNullOrEmpty()){
                    binding!!.assetLayout.title.text = predefinedFilters!![0].text
                }
            } else {
                binding!!.assetLayout.title.text = savedFilter
            }

            if (predefinedFilters != null && predefinedFilters?.get(selectedFilterIndex)?.highlighted == true) {
                binding!!.assetLayout.anim.showView()
            } else {
                binding!!.assetLayout.anim.hideView()
            }
            if (sharedPref.isPredefinedWatchlistSelected) {
                updateAssetTabStyle(true)
                // In predefined mode, the filter at getSelectedFilterIndex is loaded only when
                // that index lies inside the list, and its id is kept as lastWatchlistId.
                if (!predefinedFilters.isNullOrEmpty() && predefinedFilters?.size!! > spySelectedIndex) {
                    predefinedFilters?.get(spySelectedIndex)?.id.also {
                        lastWatchlistId = it
                        loadPredefinedWatchlist(spySelectedIndex, it)
                    }
                }

            } else {
                updateAssetTabStyle(false)
            }
            if (!sharedPref.isPredefinedWatchlistSelected) {
                // In custom mode, the second value of the stored pair is the saved position and is
                // passed with the list to updateSelectedWatchlist.
                val selectedIndex = sharedPref.customWatchlistFilterAndPosition.second
                updateSelectedWatchlist(selectedIndex, watchlists)
            }
            watchlists?.let { wl ->
                if (wl.isNotEmpty()) {
                    customWatchlists = wl
                    // With fewer than five watchlists, an entry with id -1 is appended to the
                    // received list itself, so three watchlists become four tabs.
                    if (wl.size < 5) {
                        (wl as MutableList<CustomWatchlistData>).add(
                            CustomWatchlistData(
                                null, -1, false, null,
                                false, null, 0, false, 0, 0
                            )
                        )
                    }
                    // Show only the first 5 items
                    val displayList = wl.take(5)
                    // The tabs show at most five entries, but the click listener receives the full
                    // list.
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
                    if (!sharedPref.isPredefinedWatchlistSelected) {
                        val wl = displayList
                        var index = 0
                        // Finds the tab whose id equals the saved watchlist id; the last match
                        // wins, and index stays 0 when nothing matches.
                        wl.forEachIndexed { i, element ->
                            element.id.let {
                                if (it == sharedPref.customWatchlistFilterAndPosition.first) {
                                    index = i
                                }
                            }
                        }
                        sharedPref.customWatchlistFilterAndPosition
                        watchlistTabAdapter?.apply {
                            // Marks the matched tab selected, records it in the adapter's
                            // selectedIndex, and redraws only that row.
                            if (list.size > index && index != -1) {
                                list[index].isSelected = true
                                selectedIndex = index
                                notifyItemChanged(index)
                            } else {
                                list[0].isSelected = true
                                notifyItemChanged(index)
                            }

                        }
                        // Loads the custom watchlist at the matched index, using the saved
                        // position.
                        loadCustomWatchlist(sharedPref.customWatchlistFilterAndPosition.second, watchlists[index].id)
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
