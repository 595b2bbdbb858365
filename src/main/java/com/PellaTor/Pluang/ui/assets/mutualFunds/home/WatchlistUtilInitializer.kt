/*
 * Builds a new WatchlistDialogUtil on each call, returned as Any.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import com.pellator.Pluang.ui.watchlist.WatchlistDialogUtil

internal object WatchlistUtilInitializer : () -> Any {
    override fun invoke() = WatchlistDialogUtil()
}
