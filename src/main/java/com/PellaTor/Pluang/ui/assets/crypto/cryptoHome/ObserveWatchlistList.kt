/*
 * Drives the watchlist-group dialog from the view model's watchlist list state. Loading shows a
 * progress indicator. Success hides it, stores the list on the activity and opens the dialog. An
 * error hides it and may show a toast.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.showToast
import com.pellator.domain.base.uiStates.NetworkUIState
import kotlinx.coroutines.flow.collectLatest

suspend fun CryptoHomeActivity.observeWatchlistList() {
    viewModel.watchlistListState.collectLatest { watchlistListState ->
        when (watchlistListState) {
            is NetworkUIState.Loading -> {
                showLoading()
            }
            is NetworkUIState.Success -> {
                hideLoading()
                // The list is stored on the activity before the dialog opens, and it is null when
                // the response has no data.
                watchlistItems = watchlistListState.data?.watchlists
                watchlistUtilHolder.value.showWatchlistGroupDialog(
                    this@observeWatchlistList,
                    this@observeWatchlistList,
                    watchlistItems,
                    eventHelper
                )
            }
            is NetworkUIState.Error -> {
                hideLoading()
                val errorModel = ErrorHelper.fromCoroutinesError(watchlistListState.error)
                // A zero status code skips the toast, so the failure passes without a message.
                if (errorModel.statusCode != 0) {
                    showToast(0, errorModel.message)
                }
            }
            else -> {
                // Nothing to do here
            }
        }
    }
}
