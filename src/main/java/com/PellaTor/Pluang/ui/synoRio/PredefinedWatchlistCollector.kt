/*
 * Passes every value of the view model's predefined watchlist flow to a new
 * PredefinedWatchlistStateCollector for this fragment.
 */
package com.pellator.Pluang.ui.synoRio

import kotlinx.coroutines.flow.collectLatest

internal class PredefinedWatchlistCollector(
    private val fragment: SynoRioFragment,
) {
    suspend fun collect() {
        fragment.viewModel.predefinedWatchlistFlow.collectLatest(PredefinedWatchlistStateCollector(fragment)::emit)
    }
}
