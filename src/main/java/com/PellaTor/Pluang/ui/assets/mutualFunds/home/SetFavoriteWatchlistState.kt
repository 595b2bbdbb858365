package com.pellator.Pluang.ui.assets.mutualFunds.home

import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistFavoriteResponse

//Refresh watchlist states
/**
* To Set the state of [favoriteWatchlistState]
*/
fun FundsHomeViewModel.setFavoriteWatchlistState(uiState: NetworkUIState<WatchlistFavoriteResponse>) {
    favoriteWatchlistState.value = uiState
}
