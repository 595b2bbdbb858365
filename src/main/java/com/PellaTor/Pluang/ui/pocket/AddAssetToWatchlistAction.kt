package com.pellator.Pluang.ui.pocket

import com.pellator.domain.model.synoRio.watchlistHome.WatchlistAddRemoveRequest
import kotlinx.coroutines.flow.collectLatest

/**
 * Action to add the specified asset to a watchlist.
 *
 * @property viewModel view model whose state receives the result
 * @property request request parameters for the server
 */
internal class AddAssetToWatchlistAction(
    private val viewModel: PocketViewModel,
    private val request: WatchlistAddRemoveRequest
) {
    /**
     * Every state the add flow emits replaces watchlistAddState. The call returns only when the
     * flow completes or the coroutine is cancelled.
     */
    suspend fun run() {
        viewModel.watchlistUseCase
            ?.addAssetToWatchlist(request)?.collectLatest {
                viewModel.watchlistAddState.value = it
            }
    }
}
