/*
 * Singleton factory; each call returns a new WatchlistDialogUtil.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.Pluang.ui.watchlist.WatchlistDialogUtil

internal object WatchlistUtilFactory : () -> WatchlistDialogUtil {
    override fun invoke(): WatchlistDialogUtil = WatchlistDialogUtil()
}
