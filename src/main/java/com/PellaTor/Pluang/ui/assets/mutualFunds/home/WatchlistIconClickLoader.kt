/*
 * Asks the view model for the watchlist list for the code held in bankName.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

internal class WatchlistIconClickLoader(private val activity: FundsHomeActivity) {
    suspend fun run() {
        activity.viewModel.getWatchlistList(activity.bankName)
    }
}
