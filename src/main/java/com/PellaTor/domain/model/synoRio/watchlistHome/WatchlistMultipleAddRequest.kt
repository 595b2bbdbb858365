package com.pellator.domain.model.synoRio.watchlistHome

/**
 * Model untuk request tambah ke multiple watchlists
 */
data class WatchlistMultipleAddRequest(
    var watchlistAssetCode: String,
    
    var watchlistIds: List<Int>?
)
