/*
 * Adds the current stock symbol to several watchlists at once by building a multi-add request and
 * passing it to the view model.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.domain.model.synoRio.watchlistHome.WatchlistMultipleAddRequest

 suspend fun GlobalStockHomeActivity.addAssetsToWatchlists(watchlistIds: List<Int>) {
    // When stockSymbol is null, no request is built or sent.
    stockSymbol?.let { symbol ->
         val request = WatchlistMultipleAddRequest(
            watchlistAssetCode = symbol,
            watchlistIds = watchlistIds
        )

        viewModel.addAssetToMultipleWatchlist(request)
    }
}
