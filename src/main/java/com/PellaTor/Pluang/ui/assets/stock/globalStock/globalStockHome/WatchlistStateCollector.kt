/*
 * Collects the custom watchlist state. On success it stores the returned watchlists on the
 * activity and opens the watchlist group dialog with them. Loading and error states drive the
 * loader, and errors show a toast only when the parsed status code is non-zero.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.showToast
import com.pellator.domain.base.uiStates.NetworkUIState
import kotlinx.coroutines.flow.collectLatest

internal suspend fun GlobalStockHomeActivity.collectWatchlistState() {
    // With collectLatest, a new state cancels any handling of the previous one that has not
    // finished.
    viewModel.customWatchlistState.collectLatest { state ->
        when (state) {
            is NetworkUIState.Loading -> {
                showLoading()
            }

            is NetworkUIState.Success -> {
                hideLoading()
                // This can be null when the success payload has no data, and showWatchlistGroupDialog is
                // then called with null.
                watchlistData = state.data?.watchlists
                watchlistUtil.showWatchlistGroupDialog(this, this, watchlistData, eventHelper)
            }

            is NetworkUIState.Error -> {
                hideLoading()
                // This converts the raw coroutine error into a model carrying a status code and a
                // message.
                val errorModel = ErrorHelper.fromCoroutinesError(state.error)

                if(errorModel.statusCode != 0)
                {
                    showToast(this, 0, errorModel.message)
                }
            }

            else -> {}
        }
    }
}
