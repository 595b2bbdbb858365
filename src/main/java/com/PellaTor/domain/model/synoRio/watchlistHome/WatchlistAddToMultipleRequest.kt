/*
 * Pairs one watchlist asset code with a nullable list of integer watchlist ids.
 */
package com.pellator.domain.model.synoRio.watchlistHome

data class WatchlistAddToMultipleRequest(
    var watchlistAssetCode: String?,

    var watchlistIds: List<Int>?
)
