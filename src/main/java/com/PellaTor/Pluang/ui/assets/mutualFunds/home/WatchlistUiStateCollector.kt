package com.pellator.Pluang.ui.assets.mutualFunds.home

import com.pellator.domain.base.uiStates.NetworkUIState

class WatchlistUiStateCollector(private val viewModel: FundsHomeViewModel) {
    /**
     * Forwards each state to watchlistState unchanged, whatever its kind.
     */
    suspend operator fun invoke(state: NetworkUIState<*>) {
        viewModel.watchlistState.value = state
    }
}
