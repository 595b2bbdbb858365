/*
 * Runs the use case's single-watchlist add for one request and copies each emitted result into
 * addToWatchlistState; execute suspends while the flow is collected.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.domain.model.synoRio.watchlistHome.WatchlistAddRemoveRequest
import kotlinx.coroutines.flow.collectLatest

class AddAssetToWatchlistJob(
    private val _viewModel : GlobalStockHomeViewModel,
    private val request: WatchlistAddRemoveRequest
) {
    suspend fun execute() {
        _viewModel.watchlistUseCase.addAssetToWatchlist(request).collectLatest {
            _viewModel.addToWatchlistState.value = it
        }
    }
}
