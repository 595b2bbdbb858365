/*
 * Adds the current asset to each watchlist id given, through the view model, in a lifecycle-bound
 * coroutine.
 */
package com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome

import androidx.lifecycle.lifecycleScope
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistMultipleAddRequest
import kotlinx.coroutines.launch

internal fun StockIndexHomeActivity.addAssetsToMultipleWatchlist(watchlistId: List<Int>?) {
    lifecycleScope.launch {
        // No request is sent while assetId is null.
        assetId?.let { symbol ->
            viewModel.addAssetToMultipleWatchlist(
                WatchlistMultipleAddRequest(
                    symbol,
                    watchlistId
                )
            )
        }
    }
}
