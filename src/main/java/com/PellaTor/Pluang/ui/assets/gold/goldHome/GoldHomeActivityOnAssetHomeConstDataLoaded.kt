/*
 * Requests the watchlist status for the constants' watchlist asset code, passing null when the
 * constants themselves are null.
 */
package com.pellator.Pluang.ui.assets.gold.goldHome

import com.pellator.domain.model.assets.AssetHomeConstData

internal suspend fun onAssetHomeConstDataLoaded(
        activity: GoldHomeActivity,
        assetHomeConstData: AssetHomeConstData?,
) {
  activity.viewModel.getWatchlistStatus(assetHomeConstData?.watchlistAssetCode)
}
