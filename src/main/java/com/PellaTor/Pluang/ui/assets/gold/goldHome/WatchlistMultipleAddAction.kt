/*
 * Requests adding the asset to several watchlists at once, keyed by selectedRange. If
 * selectedRange is null, nothing is sent and the call returns quietly.
 */
package com.pellator.Pluang.ui.assets.gold.goldHome

import com.pellator.domain.model.synoRio.watchlistHome.WatchlistMultipleAddRequest

internal suspend fun watchlistMultipleAddAction(activity: GoldHomeActivity, watchlistIds: List<Int>) {
    activity.selectedRange?.let { selectedTypeId ->
        activity.viewModel.addAssetToMultipleWatchlist(
            WatchlistMultipleAddRequest(
                selectedTypeId,
                watchlistIds
            )
        )
    }
}
