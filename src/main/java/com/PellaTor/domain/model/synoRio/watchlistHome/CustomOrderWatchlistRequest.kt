/*
 * Carries a required, non-null list of integer watchlist ids, kept in list order.
 */
package com.pellator.domain.model.synoRio.watchlistHome

data class CustomOrderWatchlistRequest(
    var watchlistIds: List<Int>,
)
