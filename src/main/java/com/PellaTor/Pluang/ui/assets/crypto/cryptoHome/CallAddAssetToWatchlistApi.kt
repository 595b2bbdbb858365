/*
 * Adds the pending asset to the watchlist from a lifecycle-bound coroutine.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import androidx.lifecycle.lifecycleScope
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistAddRemoveRequest
import kotlinx.coroutines.launch

internal fun CryptoHomeActivity.callAddAssetToWatchlistApi() {
    lifecycleScope.launch {
        // Crashes when pendingNavigation is null, so set it first.
        viewModel.addAssetToWatchlist(WatchlistAddRemoveRequest(pendingNavigation!!))
    }
}
