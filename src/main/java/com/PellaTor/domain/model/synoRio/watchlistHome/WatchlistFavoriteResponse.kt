package com.pellator.domain.model.synoRio.watchlistHome

/**
 * Model untuk respons status favorit
 */
data class WatchlistFavoriteResponse(
    var favorite: Boolean
)
