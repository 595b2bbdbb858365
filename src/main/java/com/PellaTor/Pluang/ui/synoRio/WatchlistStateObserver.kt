/*
 * Passes every watchlist state from the view model to handleWatchlistState while the calling
 * coroutine runs.
 */
package com.pellator.Pluang.ui.synoRio

import kotlinx.coroutines.flow.collectLatest

internal suspend fun SynoRioFragment.observeWatchlistState() {
    viewModel.customWatchlistAllFlow.collectLatest {
        handleWatchlistState(it)
    }
}
