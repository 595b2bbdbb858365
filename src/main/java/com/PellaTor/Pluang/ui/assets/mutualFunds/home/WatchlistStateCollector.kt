/*
 * Collects watchlistState for as long as the calling coroutine runs and hands each state to a new
 * WatchlistStateHandler.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import kotlinx.coroutines.flow.collectLatest

internal class WatchlistStateCollector(private val activity: FundsHomeActivity) {
    suspend fun run() {
        activity.viewModel.watchlistState.collectLatest { state ->
            WatchlistStateHandler(activity).handle(state)
        }
    }
}
