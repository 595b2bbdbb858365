/*
 * Supplies a new WatchlistDialogUtil on every invoke, so each caller gets its own instance.
 */
package com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome

import com.pellator.Pluang.ui.watchlist.WatchlistDialogUtil

internal object WatchlistUtilFactory : () -> WatchlistDialogUtil {
    override fun invoke(): WatchlistDialogUtil {
        return WatchlistDialogUtil()
    }
}
