package com.pellator.Pluang.ui.pocket

import com.pellator.Pluang.ui.watchlist.WatchlistDialogUtil

/**
 * Lazily created helper that shows the watchlist dialog.
 */
   private val watchlistUtil = lazy { WatchlistDialogUtil() }
