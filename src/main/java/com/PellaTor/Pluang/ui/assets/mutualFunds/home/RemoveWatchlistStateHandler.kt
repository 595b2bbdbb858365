/*
 * Maps each state of a watchlist removal to on-screen feedback. Loading shows the spinner. Success
 * may refresh the watchlist status, shows a positive snackbar with the server message and hides
 * the spinner. Error only hides the spinner, and all other states are ignored.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import androidx.lifecycle.lifecycleScope
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarIconState
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarState
import com.pellator.Pluang.utils.uiUtils.UiComponents.getCustomSnackbar
import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.userProfile.SuccessResponse
import kotlinx.coroutines.launch

internal class RemoveWatchlistStateHandler(private val activity: FundsHomeActivity) {
    fun handle(state: NetworkUIState<*>) {
        when (state) {
            is NetworkUIState.Loading -> {
                activity.showLoading()
            }

            is NetworkUIState.Success<*> -> {
                // The refresh runs only when shouldRefreshWatchlist returns true, and it is
                // launched in lifecycleScope because handle is not a suspend function.
                if (activity.shouldRefreshWatchlist()) {
                    activity.lifecycleScope.launch {
                        WatchlistStatusRefresher(activity).run()
                    }
                }
                // A null payload still shows the snackbar, with empty text.
                val response = state.data as SuccessResponse?
                activity.getCustomSnackbar(
                    SnackbarState.POSITIVE,
                    SnackbarIconState.ICON_TICK,
                    response?.message ?: "",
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
