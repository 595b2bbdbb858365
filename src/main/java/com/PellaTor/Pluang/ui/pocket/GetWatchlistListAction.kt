package com.pellator.Pluang.ui.pocket

import kotlinx.coroutines.flow.collectLatest

/**
 * Loads the custom watchlists and publishes them to the view model.
 *
 * @property viewModel view model whose state receives the result
 */
internal class GetWatchlistListAction(
    private val viewModel: PocketViewModel,
    private val query: String?
) {
    /**
     * A null query is passed through unchanged. Each emitted state replaces watchlistListState
     * until the flow completes.
     */
    suspend fun run() {
        viewModel.watchlistUseCase
            ?.getCustomWatchlistList(query)?.collectLatest {
                viewModel.watchlistListState.value = it
            }
    }
}
