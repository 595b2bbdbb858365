/*
 * Asks the view model for the watchlist status of the data's asset code, passing null when data is
 * absent.
 */
package com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome

import com.pellator.domain.model.assets.AssetHomeConstData

internal suspend fun StockIndexHomeActivity.syncWatchlistState(data: AssetHomeConstData?) {
    viewModel.getWatchlistStatus(data?.watchlistAssetCode)
}
