package com.pellator.domain.model.synoRio.watchlistHome

/**
 * Model untuk request grup watchlist
 */
data class WatchlistGroupRequest(
    var icon: String?,

    var name: String?,

    var assets: List<String>?
)
