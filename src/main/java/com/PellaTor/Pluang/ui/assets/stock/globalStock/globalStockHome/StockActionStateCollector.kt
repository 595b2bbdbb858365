/*
 * Turns the add-to-multiple-watchlist state into UI: a loader while the request runs, and a
 * success snackbar plus a watchlist status refresh on success. It suspends until its coroutine is
 * cancelled, so callers must launch it in a coroutine.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import androidx.lifecycle.lifecycleScope
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarIconState
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarState
import com.pellator.Pluang.utils.uiUtils.UiComponents.getCustomSnackbar
import com.pellator.domain.base.uiStates.NetworkUIState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal suspend fun GlobalStockHomeActivity.collectStockActionState() {
    viewModel.addToMultipleWatchlistState.collectLatest { state ->
        when (state) {
            is NetworkUIState.Loading -> {
                showLoading()
            }

            is NetworkUIState.Success -> {
                // This is launched separately so the status refresh is not cancelled when
                // collectLatest drops this block for a newer state. The code is null when
                // descriptionResponse is null.
                lifecycleScope.launch { viewModel.getWatchlistStatus(descriptionResponse?.watchlistAssetCode) }
                // A missing message becomes an empty string rather than null.
                val successMessage = state.data?.message.orEmpty()

                getCustomSnackbar(
                    snackbarState = SnackbarState.POSITIVE,
                    IconState = SnackbarIconState.ICON_TICK,
                    message = successMessage,
                )
                hideLoading()
            }

            is NetworkUIState.Error -> {
                // Errors only stop the loader, with no message shown.
                hideLoading()
            }

            else -> {}
        }
    }
}
