/*
 * Applies predefined watchlist request states to the fragment. On success it stores the response
 * under the fragment's last watchlist id, shows the asset list, ends the sub-asset shimmer and
 * passes the response to doOnWatchlistSuccess. On error it reports through showError and hides the
 * list and shimmer. Loading and uninitialised states change nothing.
 */
package com.pellator.Pluang.ui.synoRio

import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.synoRio.watchlistHome.PredefinedWatchlistResponse
import kotlinx.coroutines.flow.FlowCollector

internal class PredefinedWatchlistStateCollector(
    private val fragment: SynoRioFragment,
) : FlowCollector<NetworkUIState<*>> {
    override suspend fun emit(value: NetworkUIState<*>) {
        when (value) {
            is NetworkUIState.Loading -> {
                //do nothing
            }
            is NetworkUIState.Success -> {
                // Storing is skipped when either the payload or lastWatchlistId is null; the view
                // updates below still run in that case.
                if (value.data != null && fragment.lastWatchlistId != null) {
                    (value.data as PredefinedWatchlistResponse).also {
                        fragment.viewModel.insertPredefinedWatchlistData(it,
                            fragment.lastWatchlistId!!)
                    }
                }

                fragment.binding.apply {
                    assetsRv.showView()
                    assetLayout.apply {
                        subAssetsShimmerLayout.hideView()
                        subAssetsShimmerLayout.stopShimmer()
                    }
                }

                // Also called when data is null, so doOnWatchlistSuccess must accept a null
                // response.
                fragment.doOnWatchlistSuccess(value.data as PredefinedWatchlistResponse?)
            }
            is NetworkUIState.Uninitialised -> {}

            is NetworkUIState.Error -> {
                fragment.showError(value.error)

                // Success and error both end the sub-asset shimmer, but only success shows the
                // asset list.
                fragment.binding.apply {
                    assetsRv.hideView()
                    assetLayout.apply {
                        subAssetsShimmerLayout.hideView()
                        subAssetsShimmerLayout.stopShimmer()
                    }
                }
            }
        }
    }
}
