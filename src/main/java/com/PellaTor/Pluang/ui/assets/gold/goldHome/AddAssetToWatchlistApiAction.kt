/*
 * Sends a single-watchlist add request for the activity's selectedRange, which must be non-null or
 * this throws.
 */
package com.pellator.Pluang.ui.assets.gold.goldHome

import com.pellator.domain.model.synoRio.watchlistHome.WatchlistAddRemoveRequest

internal suspend fun addAssetToWatchlistApiAction(activity: GoldHomeActivity) {
    activity.viewModel.addAssetToWatchlist(
        WatchlistAddRemoveRequest(activity.selectedRange!!)
    )
}
