/*
 * Click callback that logs an analytics event, then requests the watchlists for the activity's
 * current asset.
 */
package com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class AddToWatchlistAction(
    private val activity: StockIndexHomeActivity
) : () -> Unit {
    override fun invoke() {
        activity.eventHelper.trackEvent("add_to_watchlist_edit_clicked")
        // Runs in lifecycleScope, so the request is cancelled if the activity is destroyed first.
        activity.lifecycleScope.launch {
            activity.viewModel.getWatchlistList(activity.assetId)
        }
    }
}
