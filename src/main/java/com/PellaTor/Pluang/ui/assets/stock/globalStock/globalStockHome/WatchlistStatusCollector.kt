package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.domain.base.uiStates.NetworkUIState

class WatchlistStatusCollector(
    private val viewModel: GlobalStockHomeViewModel
) {
    /**
     * Each network state replaces the previous one. Call it from the main thread, since it uses
     * setValue.
     */
    fun collect(it: NetworkUIState) {
        viewModel.watchlistStatusLiveData.value = it
    }
}
