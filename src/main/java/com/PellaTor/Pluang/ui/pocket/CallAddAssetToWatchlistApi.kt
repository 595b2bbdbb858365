package com.pellator.Pluang.ui.pocket

import androidx.lifecycle.lifecycleScope
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistAddRemoveRequest
import kotlinx.coroutines.launch

/**
 * Function to add the current asset to the watchlist.
 *
 * This function takes the `watchlistCode` of the current asset,
 * and uses it to call the `addAssetToWatchlist` method from the ViewModel.
 */
internal fun PocketDetailActivity.callAddAssetToWatchlistApi() {
    // The `!!` below throws when watchlistCode is null. Unlike addAssetsToWatchlist, there is no
    // early return here.
    lifecycleScope.launch() {
        pocketViewModel.addAssetToWatchlist(
            WatchlistAddRemoveRequest(
                watchlistCode!!
            )
        )
    }
}
