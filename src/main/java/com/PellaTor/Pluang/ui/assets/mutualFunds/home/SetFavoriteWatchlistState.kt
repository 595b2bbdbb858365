package com.pellator.Pluang.ui.assets.mutualFunds.home

import com.pellator.domain.base.uiStates.NetworkUIState

//Refresh watchlist states
/**
* To Set the state of [favoriteWatchlistState]
*/
fun FundsHomeViewModel.setFavoriteWatchlistState(uiState: NetworkUIState<WatchListResponse>?) {
    // Null is accepted and stored as is.
    favoriteWatchlistState.value = uiState
}
