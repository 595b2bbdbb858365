/*
 * Asks the view model for the tiles of the current watchlist, but only once watchlistId is not 0.
 */
package com.pellator.Pluang.ui.watchlist.watchlistListing

internal suspend fun WatchlistAssetListingFragment.loadCustomWatchlistTiles() {
    if (watchlistId != 0) {
        viewModel.getCustomWatchlistTiles(groupId = watchlistId)
    }
}
