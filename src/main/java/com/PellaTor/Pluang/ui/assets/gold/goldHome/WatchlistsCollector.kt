/*
 * Mirrors the view model's watchlist-list state onto the gold home screen. On success it stores
 * the loaded watchlists on the activity and opens the watchlist group dialog with them. On failure
 * it shows the error in a toast.
 */
package com.pellator.Pluang.ui.assets.gold.goldHome

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.showToast
import com.pellator.domain.base.uiStates.NetworkUIState
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectWatchlists(activity: GoldHomeActivity) {
    activity.viewModel.watchlistState.collectLatest { state ->
        when (state) {
            is NetworkUIState.Loading -> {
                activity.showLoading()
            }
            is NetworkUIState.Success -> {
                activity.hideLoading()
                // The stored list is what the dialog receives, and it is null when the success
                // payload has no data.
                activity.watchlistData = state.data?.watchlists
                activity.watchlistUtil.showWatchlistGroupDialog(
                    activity,
                    activity,
                    activity.watchlistData,
                    activity.eventHelper
                )
            }
            is NetworkUIState.Error -> {
                activity.hideLoading()
                // ErrorHelper turns the raw error into a model that carries a status code and a
                // message.
                val errorModel = ErrorHelper.fromCoroutinesError(state.error)
                // Only show toast if statusCode is not 0
                if (errorModel.statusCode != 0) {
                    showToast(activity, 0, errorModel.message)
                }
            }
            else -> {}
        }
    }
}
