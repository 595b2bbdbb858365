/*
 * Requests the watchlist status again for the code stored in bankName.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

internal class WatchlistStatusRefresher(private val activity: FundsHomeActivity) {

    suspend fun run() {
        activity.viewModel.getWatchlistStatus(activity.bankName)
    }
}
