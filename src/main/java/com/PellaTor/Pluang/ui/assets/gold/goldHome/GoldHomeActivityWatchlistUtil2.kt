package com.pellator.Pluang.ui.assets.gold.goldHome

import com.pellator.Pluang.ui.watchlist.WatchlistDialogUtil

internal object GoldHomeActivityWatchlistUtil2 :
        () -> WatchlistDialogUtil {
  /**
   * Each call builds a new WatchlistDialogUtil; no instance is shared.
   */
  override fun invoke(): WatchlistDialogUtil = WatchlistDialogUtil()
}
