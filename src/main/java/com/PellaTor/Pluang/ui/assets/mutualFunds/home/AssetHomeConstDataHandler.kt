/*
 * Copies the watchlist asset code into bankName and requests that code's watchlist status; null
 * data passes null to both.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import com.pellator.domain.model.assets.AssetHomeConstData

internal class AssetHomeConstDataHandler(
    private val activity: FundsHomeActivity,
    private val data: AssetHomeConstData?
) {
    suspend fun run() {
        activity.bankName = data?.watchlistAssetCode
        activity.viewModel.getWatchlistStatus(data?.watchlistAssetCode)
    }
}
