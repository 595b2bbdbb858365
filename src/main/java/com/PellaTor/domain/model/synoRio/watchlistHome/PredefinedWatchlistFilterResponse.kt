/*
 * Wraps a list of Filters objects under a single watchlists property.
 */
package com.pellator.domain.model.synoRio.watchlistHome

import com.pellator.domain.model.synoRio.feed.Filters

data class PredefinedWatchlistFilterResponse(
    var watchlists :List<Filters>
)
