/*
 * Suspends while collecting watchlistListState, passing each newest value to handleWatchlistState.
 */
package com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome

import kotlinx.coroutines.flow.collectLatest

internal suspend fun StockIndexHomeActivity.observeWatchlistState() {
    viewModel.watchlistListState.collectLatest { uiState ->
        handleWatchlistState(uiState)
    }
}
