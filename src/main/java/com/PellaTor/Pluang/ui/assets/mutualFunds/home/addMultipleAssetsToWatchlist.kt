/*
 * Builds one request adding the bankName asset to each given watchlist id and passes it to the
 * view model.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import androidx.lifecycle.lifecycleScope
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistMultipleAddRequest
import kotlinx.coroutines.launch

fun FundsHomeActivity.addMultipleAssetsToWatchlist(assets: List<Int>) {
    lifecycleScope.launch {
        // Null bankName sends nothing.
        bankName?.let {
            val request = WatchlistMultipleAddRequest(watchlistAssetCode = it, watchlistIds = assets)
            viewModel.addAssetToMultipleWatchlist(request)
        }
    }
}
