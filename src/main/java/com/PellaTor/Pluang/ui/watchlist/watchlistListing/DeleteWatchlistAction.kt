/*
 * Asks the view model to delete the watchlist whose id this fragment holds.
 */
package com.pellator.Pluang.ui.watchlist.watchlistListing

internal suspend fun WatchlistAssetListingFragment.deleteWatchlistAction() {
    viewModel.deleteWatchlist(id = watchlistId)
}
