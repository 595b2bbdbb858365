/*
 * Asks the view model for the predefined watchlist of filterId; a null filterId throws before any
 * request.
 */
package com.pellator.Pluang.ui.synoRio

private suspend fun SynoRioFragment.fetchWatchlistForFilterId(filterId: String?) {
    viewModel.fetchPredefinedWatchlist(filterId!!)
}
