/*
 * Collects the custom watchlist tiles flow and updates the asset layout for each network state. A
 * success with tiles stores the data, records the selected watchlist and shows it. A success
 * without tiles shows the empty view, and an error is reported while the shimmer stops.
 */
package com.pellator.Pluang.ui.synoRio

import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isNotEmpty
import com.pellator.domain.base.uiStates.NetworkUIState
import kotlinx.coroutines.flow.collect

internal suspend fun SynoRioFragment.observeWatchlistTiles() {
    // Suspends until the flow completes, so nothing after this call runs while tiles keep
    // arriving.
    viewModel.customWatchlistTilesFlow.collect {
        when (it) {
            is NetworkUIState.Loading -> {
                // Hides the empty view whenever the adapter exists, regardless of its item count.
                watchlistTabAdapter?.itemCount?.let {
                    binding!!.assetLayout.clEmptyWatchlist.hideView()
                }
            }
            is NetworkUIState.Success -> {
                binding!!.assetLayout.subAssetsShimmerLayout.hideView()
                binding!!.assetLayout.subAssetsShimmerLayout.stopShimmer()
                binding!!.assetsRv.hideView()
                if (isNotEmpty(it.data?.tiles)) {
                    it.data?.let { data ->
                        viewModel.insertCustomWatchlistData(
                            data,
                            sharedPref.getCustomWatchlistFilterAndPosition().first.toString()
                        )
                    }
                    // -1 marks no selected watchlist when the data has no id.
                    selectedWatchlistId = it.data?.id ?: -1
                    watchlistIcon = it.data?.icon
                    watchlistName = it.data?.name

                    doOnWatchlistSuccess(it.data)
                    toggleEmptyWatchlist(false)
                } else {
                    toggleEmptyWatchlist(true)
                }
            }
            is NetworkUIState.Uninitialised -> {}

            is NetworkUIState.Error -> {
                showError(it.error)
                binding!!.assetLayout.subAssetsShimmerLayout.hideView()
                binding!!.assetLayout.subAssetsShimmerLayout.stopShimmer()
            }
        }
    }
}
