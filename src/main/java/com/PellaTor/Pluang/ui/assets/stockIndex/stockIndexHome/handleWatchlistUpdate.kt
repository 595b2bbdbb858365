/*
 * Reacts to a watchlist update result. On success it refetches the asset's watchlist list and
 * shows a positive snackbar with the response message. Loading and error only toggle the loading
 * indicator.
 */
package com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome

import androidx.lifecycle.lifecycleScope
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarIconState
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarState
import com.pellator.Pluang.utils.uiUtils.UiComponents.getCustomSnackbar
import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.userProfile.SuccessResponse
import kotlinx.coroutines.launch

internal fun StockIndexHomeActivity.handleWatchlistUpdate(uiState: NetworkUIState<*>) {
    when (uiState) {
        is NetworkUIState.Loading -> {
            showLoading()
        }
        is NetworkUIState.Success -> {
            // The refetch is launched, not awaited, so the snackbar and hideLoading do not wait
            // for it.
            lifecycleScope.launch {
                viewModel.getWatchlistList(assetId)
            }
            // Null data or a null message gives the snackbar an empty message.
            getCustomSnackbar(
                snackbarState = SnackbarState.POSITIVE,
                IconState = SnackbarIconState.ICON_TICK,
                message = (uiState.data as SuccessResponse?)?.message ?: ""
            )
            hideLoading()
        }
        is NetworkUIState.Error -> {
            // Unlike handleWatchlistState, no error message is shown here.
            hideLoading()
        }
        else -> {}
    }
}
