/*
 * Pairs a non-null list of watchlist entries with a required integer maxCount.
 */
package com.pellator.domain.model.synoRio.watchlistHome

data class CustomWatchlistAll(
   var watchlists: List<CustomWatchlistData>,
   var maxCount: Int,
)
