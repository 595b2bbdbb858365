/*
 * Mirrors the view model's state for adding an asset to several watchlists onto the gold home
 * screen. It shows a loading indicator while the request is pending. On success it refreshes the
 * watchlist status and shows a positive snackbar with the server's message.
 */
package com.pellator.Pluang.ui.assets.gold.goldHome

import androidx.lifecycle.lifecycleScope
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarIconState
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarState
import com.pellator.Pluang.utils.uiUtils.UiComponents.getCustomSnackbar
import com.pellator.domain.base.uiStates.NetworkUIState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal suspend fun collectAddMultipleWatchlist(activity: GoldHomeActivity) {
    // collectLatest drops the handling of an earlier state as soon as a newer one is emitted.
    activity.viewModel.addMultipleWatchlistState.collectLatest { state ->
        when (state) {
            is NetworkUIState.Loading -> {
                activity.showLoading()
            }
            is NetworkUIState.Success -> {
                // The status refresh runs in its own coroutine on the activity's scope, so
                // cancelling this collector block does not cancel it.
                activity.lifecycleScope.launch {
                    activity.viewModel.getWatchlistStatus(activity.selectedRange)
                }
                activity.getCustomSnackbar(
                    SnackbarState.POSITIVE,
                    SnackbarIconState.ICON_TICK,
                    state.data?.message.orEmpty()
                )
                activity.hideLoading()
            }
            is NetworkUIState.Error -> {
                activity.hideLoading()
            }
            else -> {}
        }
    }
}
