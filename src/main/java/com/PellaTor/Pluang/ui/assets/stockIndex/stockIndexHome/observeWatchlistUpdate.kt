/*
 * Suspends while collecting addToMultipleWatchlistState, passing each newest value to
 * handleWatchlistUpdate.
 */
package com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome

import kotlinx.coroutines.flow.collectLatest

internal suspend fun StockIndexHomeActivity.observeWatchlistUpdate() {
    viewModel.addToMultipleWatchlistState.collectLatest { uiState ->
        handleWatchlistUpdate(uiState)
    }
}
