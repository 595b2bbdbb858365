/*
 * A no-argument function object that builds a new WatchlistDialogUtil on every call.
 */
package com.pellator.Pluang.ui.assets.gold.goldHome

import com.pellator.Pluang.ui.watchlist.WatchlistDialogUtil

internal object WatchlistUtilFactory :
        () -> WatchlistDialogUtil {
  override fun invoke(): WatchlistDialogUtil = WatchlistDialogUtil()
}
