/*
 * Reacts to each add-to-watchlist state from the view model by updating the header star. Loading
 * swaps the static star for its animation; Success and Error swap it back and set the star filled
 * or empty. Success also logs a tracking event and, if the response has a message, shows a
 * snackbar whose button runs AddToWatchlistAction. Because it suspends while collecting, it must
 * be called from a coroutine.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import android.os.Bundle
import com.PellaTor.R
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarIconState
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarState
import com.pellator.Pluang.utils.uiUtils.UiComponents.getCustomSnackbar
import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.userProfile.SuccessResponse
import kotlinx.coroutines.flow.collectLatest

suspend fun FundsHomeActivity.observeAddWatchlistState() {
    // collectLatest drops work on an older state if a newer one arrives first.
    viewModel.addWatchlistState.collectLatest { state ->
        when (state) {
            is NetworkUIState.Loading -> {
                with(binding.layoutHeaderIcon) {
                    ivStar.hideView()
                    animStar.showView()
                }
            }

            is NetworkUIState.Success<SuccessResponse> -> {
                val message = state.data?.message
                with(binding.layoutHeaderIcon) {
                    animStar.hideView()
                    ivStar.showView()
                }
                setWatchlistStar(true)

                // asset_code and source go into both the map and the Bundle with identical values.
                eventTracker.trackEventWithParamsAndBundle(
                    "watchlist_add_asset",
                    hashMapOf<String, Any?>(
                        "asset_code" to fundCode,
                        EventTracker.CT_SOURCE to "asset_home_page"
                    ),
                    Bundle().apply {
                        putString("asset_code", fundCode)
                        putString(EventTracker.CT_SOURCE, "asset_home_page")
                    }
                )
                // Without a message no snackbar appears, though the star and event are still
                // updated.
                message?.let {
                    getCustomSnackbar(
                        SnackbarState.POSITIVE,
                        SnackbarIconState.ICON_TICK,
                        buttonText = getString(R.string.edit_snackbar),
                        message = message,
                        onClick = AddToWatchlistAction(this)::invoke
                    )

                }
                // Only success sets this flag here; observeFavoriteWatchlistState sets it from the
                // favorite result instead.
                hasPendingRequest = true
            }

            is NetworkUIState.Error -> {
                with(binding.layoutHeaderIcon) {
                    animStar.hideView()
                    ivStar.showView()
                }

                // Any failed add leaves the star unfilled, whatever it showed before the request.
                setWatchlistStar(false)
                // "70001" is the error code for every watchlist being full
                if (ErrorHelper.fromCoroutinesError(state.error).errorCode == "70001") {
                    getCustomSnackbar(
                        SnackbarState.POSITIVE,
                        SnackbarIconState.ICON_INFO,
                        message = getString(R.string.all_watchlist_are_at_full)
                    )
                }

            }
            else -> {}
        }
    }
}
