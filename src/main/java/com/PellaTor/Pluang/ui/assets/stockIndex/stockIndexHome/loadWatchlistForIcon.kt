/*
 * Requests the watchlist list for the activity's asset within the caller's coroutine.
 */
package com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome

internal suspend fun StockIndexHomeActivity.loadWatchlistForIcon() {
    viewModel.getWatchlistList(assetId)
}
