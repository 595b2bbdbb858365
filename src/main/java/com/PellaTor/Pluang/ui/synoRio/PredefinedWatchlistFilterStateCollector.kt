/*
 * Handles the states of the predefined watchlist filter request for the fragment. While loading,
 * it may hide the asset section. On success, it stores the returned watchlists on the fragment and
 * starts the custom watchlist fetch. Errors go to the fragment's showError.
 */
package com.pellator.Pluang.ui.synoRio

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.synoRio.watchlistHome.PredefinedWatchlistFilterResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class PredefinedWatchlistFilterStateCollector(
    private val fragment: SynoRioFragment,
) : FlowCollector<NetworkUIState<*>> {
    override suspend fun emit(value: NetworkUIState<*>) {
        when (value) {
            is NetworkUIState.Loading -> {
                // Only hides the asset section when the view model has no custom watchlist yet, so
                // content already shown stays visible while loading.
                if (fragment.viewModel.customWatchlist == null) {
                    fragment.binding.apply {
                        setVisibilityOnViews(View.GONE,
                            tvAssetsTitle,
                            tvSeeAllWatchlist)
                        assetsShimmerLayout.stopShimmer()
                        assetLayout.root.hideView()
                    }
                }
            }
            is NetworkUIState.Success -> {
                // Runs in the view lifecycle scope, so the fetch does not block this emit, is not
                // cancelled when collectLatest moves to a newer state, and stops when the view is
                // destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.viewModel.fetchCustomWatchlistAll()
                }

                // A null payload leaves the watchlists null.
                fragment.watchlists =
                    (value.data as PredefinedWatchlistFilterResponse?)?.watchlists
            }

            is NetworkUIState.Uninitialised -> {}


            is NetworkUIState.Error -> {
                fragment.showError(value.error)
            }
        }
    }

}
