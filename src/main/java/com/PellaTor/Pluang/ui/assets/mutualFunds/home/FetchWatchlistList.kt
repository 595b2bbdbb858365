/*
 * Collects the custom watchlist for repoType inside viewModelScope, passing each emission to a
 * collector bound to this view model.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * this function is used to fetch watchlist
 */
fun FundsHomeViewModel.getWatchlistList(repoType: String?) {
    viewModelScope.launch {
        getWatchlistUseCase.getCustomWatchlistList(repoType).collectLatest(
            WatchlistUiStateCollector(this@getWatchlistList)::invoke
        )
    }
}
