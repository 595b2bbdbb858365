/*
 * Sends one request adding the pending asset to all selected watchlist ids, from a coroutine tied
 * to the activity lifecycle.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import androidx.lifecycle.lifecycleScope
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistMultipleAddRequest
import kotlinx.coroutines.launch

internal fun CryptoHomeActivity.addMultipleToWatchlist(selectedWatchlistIds: List<Int>) {
    lifecycleScope.launch {
        // With no pending asset, nothing is sent and the selection is dropped.
        pendingNavigation?.let { pending ->
            viewModel.addAssetToMultipleWatchlist(
                WatchlistMultipleAddRequest(
                    pending,
                    selectedWatchlistIds
                )
            )
        }
    }
}
