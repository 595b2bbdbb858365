/*
 * Sends one request through the view model to add the current asset to the given watchlists, doing
 * nothing when the activity has no asset code.
 */
package com.pellator.Pluang.ui.pocket

import androidx.lifecycle.lifecycleScope
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistMultipleAddRequest
import kotlinx.coroutines.launch

internal fun PocketDetailActivity.addAssetsToWatchlist(watchlistList: List<Int>?) {
    if(watchlistCode==null){
        return
    }
    // The request runs in lifecycleScope, so it is cancelled if the activity is destroyed first.
    lifecycleScope.launch {
        pocketViewModel.addAssetToMultipleWatchlist(
             WatchlistMultipleAddRequest(
                watchlistAssetCode = watchlistCode!!,
                watchlistIds = watchlistList)
        )
    }
}
