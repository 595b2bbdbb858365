/*
 * Reloads the watchlist list for the code held in bankName.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

internal class WatchlistListReloader(private val activity: FundsHomeActivity) {
    suspend fun run() {
        activity.viewModel.getWatchlistList(activity.bankName)
    }
}
