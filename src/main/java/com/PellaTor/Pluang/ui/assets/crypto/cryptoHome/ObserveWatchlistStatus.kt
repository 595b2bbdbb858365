/*
 * Handles the result of adding an asset to several watchlists. Success refreshes the watchlist
 * status, shows a tick snackbar and hides loading, while an error only hides loading.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import androidx.lifecycle.lifecycleScope
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarIconState
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarState
import com.pellator.Pluang.utils.uiUtils.UiComponents.getCustomSnackbar
import com.pellator.domain.base.uiStates.NetworkUIState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

suspend fun CryptoHomeActivity.observeWatchlistStatus() {
    viewModel.addToMultipleWatchlistState.collectLatest { deleteOrEditWatchlistStatus ->
        when (deleteOrEditWatchlistStatus) {
            is NetworkUIState.Loading -> {
                showLoading()
            }
            is NetworkUIState.Success -> {
                // Launched in lifecycleScope rather than awaited, so the status refresh runs apart
                // from this collector and is not cancelled when collectLatest receives a newer
                // state.
                lifecycleScope.launch {
                    viewModel.getWatchlistStatus(pendingNavigation)
                }
                getCustomSnackbar(
                    SnackbarState.POSITIVE,
                    SnackbarIconState.ICON_TICK,
                    deleteOrEditWatchlistStatus.data?.message.orEmpty()
                )
                hideLoading()
            }
            is NetworkUIState.Error -> {
                hideLoading()
            }
            else -> {
                // Nothing to do here
            }
        }
    }
}
