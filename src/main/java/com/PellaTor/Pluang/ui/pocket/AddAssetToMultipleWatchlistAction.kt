package com.pellator.Pluang.ui.pocket

import com.pellator.domain.model.synoRio.watchlistHome.WatchlistMultipleAddRequest
import kotlinx.coroutines.flow.collectLatest

/**
 * Action to add the specified asset to multiple watchlists.
 *
 * @property viewModel view model whose state receives the result
 * @property request request parameters for the server
 */
internal class AddAssetToMultipleWatchlistAction(
    private val viewModel: PocketViewModel,
    val request: WatchlistMultipleAddRequest
) {
    /**
     * Suspends until the flow completes, copying each emission into multipleWatchlistAddState.
     * Without a watchlist use case it returns without writing.
     */
    suspend fun run() {
        viewModel.watchlistUseCase
            ?.addAssetToMultipleWatchlist(request)?.collectLatest {
                viewModel.multipleWatchlistAddState.value = it
            }
    }
}
