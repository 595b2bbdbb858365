/*
 * Carries a single mutable boolean success flag and no other state.
 */
package com.pellator.domain.model.watchlist

data class WatchlistSuccessResponse(
    var success:Boolean
)
