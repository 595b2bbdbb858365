package com.pellator.Pluang.ui.assets.mutualFunds.home

import com.pellator.domain.model.synoRio.watchlistHome.WatchlistAddRemoveRequest
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistMultipleAddRequest
import com.pellator.domain.usecases.watchlist.GetWatchlistUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collect

@HiltViewModel
class FundsHomeViewModel @Inject constructor(private val watchlistUseCase: GetWatchlistUseCase)
{
    suspend fun addAssetToMultipleWatchlist(request: WatchlistMultipleAddRequest) {
        watchlistUseCase.addAssetToMultipleWatchlist(request).collect {
            removeWatchlistState.value = it
        }
    }
    /**
     * Suspends until the use case's flow completes; each emitted value overwrites
     * addWatchlistState, so the last emission is what remains.
     */
    suspend fun addAssetToWatchlist(request: WatchlistAddRemoveRequest) {
        watchlistUseCase.addAssetToWatchlist(request).collect {
            addWatchlistState.value = it
        }
    }
}
