/*
 * Passes each value of the predefined watchlist filters flow to a new
 * PredefinedWatchlistFilterStateCollector; collectLatest cancels an unfinished emit when a newer
 * state arrives.
 */
package com.pellator.Pluang.ui.synoRio

import kotlinx.coroutines.flow.collectLatest

internal class PredefinedWatchlistFiltersCollector(
    private val fragment: SynoRioFragment,
) {
    suspend fun collect() {
        fragment.viewModel.predefinedWatchlistFiltersFlow.collectLatest(PredefinedWatchlistFilterStateCollector(fragment)::emit)
    }
}
