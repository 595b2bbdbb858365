/*
 * Maps a watchlist-list network state onto the activity. Loading shows the loading indicator.
 * Success stores the lists and opens the group dialog. Error shows a message.
 */
package com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome

import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistAll

internal fun StockIndexHomeActivity.handleWatchlistState(uiState: NetworkUIState<*>) {
    when (uiState) {
        is NetworkUIState.Loading -> {
            showLoading()
        }
        is NetworkUIState.Success -> {
            hideLoading()
            // Null data, or data without watchlists, leaves watchlistData null before the dialog
            // opens.
            watchlistData = (uiState.data as CustomWatchlistAll?)?.watchlists

            watchlistUtil.showWatchlistGroupDialog(this, this, watchlistData, eventHelper)
        }
        is NetworkUIState.Error -> {
            hideLoading()
            showErrorMessage(uiState.error)
        }
        else -> {}
    }
}
