/*
 * Carries one non-null watchlistAssetCode string and no other fields.
 */
package com.pellator.domain.model.synoRio.watchlistHome

data class WatchlistAddRemoveRequest(
    var watchlistAssetCode :String
)
