/*
 * Handles a tap on a custom watchlist tab. It restyles the asset tab as unselected and clears the
 * predefined-watchlist flag. It then loads the tapped watchlist, saves its id and position, and
 * logs a click event.
 */
package com.pellator.Pluang.ui.synoRio

import android.os.Bundle
import com.pellator.Pluang.utils.isNotEmpty
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistData

internal class WatchlistTabClickListener(
    val fragment: SynoRioFragment,
    val watchlists: List<CustomWatchlistData>,
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        fragment.updateAssetTabStyle(false)
        fragment.sharedPref.setBooleanValue("is_predefined_watchlist_selected", false)
        if (isNotEmpty(fragment.customWatchlists)) {
            val count = fragment.customWatchlists?.size!!
            // A position beyond customWatchlists is skipped, but the click event below is still
            // tracked.
            if (count > position) {
                fragment.updateSelectedWatchlist(position, watchlists)
                fragment.loadCustomWatchlist(position, watchlists[position].id)
                fragment.sharedPref.setCustomWatchlistFilterAndPosition(
                    watchlists[position].id,
                    position
                )
            }
        }
        // Sends the current watchlistName both as a map entry and as a bundle string.
        fragment.eventHelper.trackEventWithParamsAndBundle(
            "custom_watchlist_clicked",
            hashMapOf(
                "watchlist_name" to fragment.watchlistName.toString(),
            ),
            Bundle().apply {
                putString("watchlist_name", fragment.watchlistName)
            }
        )
    }
}
