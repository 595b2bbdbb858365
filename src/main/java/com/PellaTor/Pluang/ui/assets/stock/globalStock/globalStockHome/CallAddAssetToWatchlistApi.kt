/*
 * Sends a request to add the current stock symbol to a watchlist through the view model;
 * stockSymbol must be non-null when this is called.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.domain.model.synoRio.watchlistHome.WatchlistAddRemoveRequest

suspend fun GlobalStockHomeActivity.callAddAssetToWatchlistApi() {
    val request = WatchlistAddRemoveRequest(
        watchlistAssetCode = stockSymbol!!
    )
    viewModel.addAssetToWatchlist(request)
}
