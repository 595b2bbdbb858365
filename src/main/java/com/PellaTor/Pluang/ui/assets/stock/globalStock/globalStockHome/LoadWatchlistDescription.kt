/*
 * Asks the view model for the watchlist status of the asset code carried in a loaded stock
 * description.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse

suspend fun GlobalStockHomeActivity.loadWatchlistDescription(
    data: GlobalStockDescriptionResponse
) {
    viewModel.getWatchlistStatus(
        data.watchlistAssetCode
    )
}
