/*
 * Suspend task that asks the view model for watchlists for the current stock symbol; the scope
 * argument is not used.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import kotlinx.coroutines.CoroutineScope

internal class WatchlistIconClickTask(private val activity: GlobalStockHomeActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.getWatchlistList(activity.stockSymbol)
    }
}
