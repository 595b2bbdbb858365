/*
 * Suspends in a coroutine, passing createWatchlistWithAssetState values to handleWatchlistState.
 */
package com.pellator.Pluang.ui.watchlist.watchlistListing.editAssetListing

import kotlinx.coroutines.flow.collectLatest

internal suspend fun EditWatchlistFragment.observeWatchlistState() {
    viewModel.createWatchlistWithAssetState.collectLatest { handleWatchlistState(it) }
}
