/*
 * Launches a coroutine asking the view model to add the current asset to a watchlist.
 */
package com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome

import androidx.lifecycle.lifecycleScope
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistAddRemoveRequest
import kotlinx.coroutines.launch

internal fun StockIndexHomeActivity.callAddAssetToWatchlistApi() {
    lifecycleScope.launch {
        // assetId must already be set, because the !! throws when it is null.
        val request = WatchlistAddRemoveRequest(watchlistAssetCode = assetId!!)
        viewModel.addAssetToWatchlist(request)
    }
}
