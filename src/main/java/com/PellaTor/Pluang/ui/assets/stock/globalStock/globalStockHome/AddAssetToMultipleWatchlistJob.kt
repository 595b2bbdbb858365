/*
 * Forwards the use case's multiple-watchlist add into the view model's
 * addToMultipleWatchlistState; execute suspends while the flow is collected, so it must run inside
 * a coroutine.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.domain.model.synoRio.watchlistHome.WatchlistMultipleAddRequest
import kotlinx.coroutines.flow.collectLatest

class AddAssetToMultipleWatchlistJob(
    private val viewModel : GlobalStockHomeViewModel,
    private val request: WatchlistMultipleAddRequest
) {
    suspend fun execute() {
        // Each value the flow emits is written straight to the state, so observers see the use
        // case's own result type unchanged.
        viewModel.watchlistUseCase.addAssetToMultipleWatchlist(request).collectLatest {
            viewModel.addToMultipleWatchlistState.value = it
        }
    }
}
