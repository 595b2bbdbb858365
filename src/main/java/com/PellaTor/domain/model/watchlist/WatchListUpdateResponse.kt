/*
 * Holds a nullable list of asset groups, where each entry may also be null.
 */
package com.pellator.domain.model.watchlist

data class WatchListUpdateResponse(
    val data: List<WatchListAsset?>?
)
