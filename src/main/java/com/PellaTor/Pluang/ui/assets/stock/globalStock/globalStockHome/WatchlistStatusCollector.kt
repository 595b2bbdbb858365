/*
 * Adapts a collected favorite-watchlist network state into the view model by storing each state as
 * it arrives.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistFavoriteResponse

class WatchlistStatusCollector(
    private val viewModel: GlobalStockHomeViewModel
) {
    /**
     * Every state, including loading and error states, overwrites favoriteWatchlistState, so the
     * last one collected always wins.
     */
    fun collect(it: NetworkUIState<WatchlistFavoriteResponse>) {
        viewModel.favoriteWatchlistState.value = it
    }
}
