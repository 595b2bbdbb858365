/*
 * Turns watchlist list results into UI. Loading shows the spinner. Success hides it, stores the
 * returned watchlists on the activity and opens the watchlist group dialog with them. Error hides
 * the spinner and may show a toast.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import com.pellator.Pluang.ui.watchlist.WatchlistDialogUtil
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.showToast
import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistAll

internal class WatchlistStateHandler(private val activity: FundsHomeActivity) {

    fun handle(state: NetworkUIState<*>) {
        when (state) {
            is NetworkUIState.Loading -> {
                activity.showLoading()
            }

            is NetworkUIState.Success<*> -> {
                activity.hideLoading()
                // A null payload or null watchlists leaves watchlistItems null, and that null is
                // still passed to the dialog.
                val response = state.data as CustomWatchlistAll?
                activity.watchlistItems = response?.watchlists?.toMutableList()
                activity.watchlistUtil.value.showWatchlistGroupDialog(
                    activity,
                    activity,
                    activity.watchlistItems,
                    activity.eventHelper
                )
            }

            is NetworkUIState.Error -> {
                activity.hideLoading()
                val error = ErrorHelper.fromCoroutinesError(state.error)
                // An error whose converted status code is 0 shows nothing; any other code shows
                // its message as a toast.
                if (error.statusCode != 0) {
                    val errorMessage = error.message
                    showToast(activity, 0, errorMessage)
                }
            }

            else -> {}
        }
    }
}
