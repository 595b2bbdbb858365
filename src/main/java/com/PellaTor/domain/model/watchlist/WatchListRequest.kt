/*
 * Carries a non-null list of asset groups whose individual elements may be null.
 */
package com.pellator.domain.model.watchlist

data class WatchListRequest(
    val assets: List<WatchListAsset?>
)
