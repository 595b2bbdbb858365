/*
 * Supplies a new WatchlistDialogUtil on every call, not a shared one.
 */
package com.pellator.Pluang.ui.watchlist.watchlistListing.editAssetListing

import com.pellator.Pluang.ui.watchlist.WatchlistDialogUtil

internal val watchlistUtilInitializer: () -> WatchlistDialogUtil = { WatchlistDialogUtil() }
