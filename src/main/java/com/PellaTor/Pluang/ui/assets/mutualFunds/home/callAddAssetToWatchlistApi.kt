/*
 * Asks the view model to add the bankName asset to a watchlist within the lifecycle scope.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import androidx.lifecycle.lifecycleScope
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistAddRemoveRequest
import kotlinx.coroutines.launch

fun FundsHomeActivity.callAddAssetToWatchlistApi() {
    lifecycleScope.launch {
        // Throws if bankName is null.
        val request = WatchlistAddRemoveRequest(watchlistAssetCode = bankName!!)
        viewModel.addAssetToWatchlist(request)
    }
}
