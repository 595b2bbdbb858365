/*
 * Copies every NetworkUIState it receives into viewModel.watchlistState, replacing the previous
 * one. The operator invoke lets callers call an instance as if it were a suspending function.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistAll

class WatchlistUiStateCollector(private val viewModel: FundsHomeViewModel) {
    suspend operator fun invoke(state: NetworkUIState<CustomWatchlistAll>) {
        viewModel.watchlistState.value = state
    }
}
