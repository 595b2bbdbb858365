/*
 * Suspends while removeWatchlistState emits and passes each state to a new
 * RemoveWatchlistStateHandler.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import kotlinx.coroutines.flow.collectLatest

internal class RemoveWatchlistStateCollector(private val activity: FundsHomeActivity) {
    suspend fun run() {
        activity.viewModel.removeWatchlistState.collectLatest { state ->
            RemoveWatchlistStateHandler(activity).handle(state)
        }
    }
}
