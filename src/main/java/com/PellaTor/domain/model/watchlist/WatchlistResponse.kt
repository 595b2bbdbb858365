/*
 * Bundles one watchlist record with an AllAssetsResponse; both are mutable and non-null.
 */
package com.pellator.domain.model.watchlist

import com.pellator.domain.model.explore.AllAssetsResponse

data class WatchlistResponse(
    var watchListDataResponse: WatchListDataResponse,
    var allAssetsResponse: AllAssetsResponse
)
