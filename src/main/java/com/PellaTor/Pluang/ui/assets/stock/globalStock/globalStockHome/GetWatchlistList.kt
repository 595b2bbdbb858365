/*
 * Pushes each custom watchlist emitted for watchlistName into customWatchlistState, and suspends
 * until that flow completes or the calling coroutine is cancelled.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import kotlinx.coroutines.flow.collectLatest

internal suspend fun GlobalStockHomeViewModel.getWatchlistList(watchlistName: String?) {
    watchlistUseCase.getCustomWatchlistList(watchlistName).collectLatest {
        customWatchlistState.value = it
    }
}
