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
    // Loading shows the animation in place of the star; success and error both restore the star.
    viewModel.addWatchlistState.collectLatest { state ->
        when (state) {
            is NetworkUIState.Loading -> {
                with(binding.assetsIconsHeaderLayout) {
                    ivStar.hideView()
                    animStar.showView()
                }
            }

            is NetworkUIState.Success<SuccessResponse> -> {
                val message = state.data?.message
                with(binding.assetsIconsHeaderLayout) {
                    animStar.hideView()
                    ivStar.showView()
                }
                // The star is filled on any success, whether or not a message came back.
                setFavoriteIcon(true)

                // The same asset code and source are logged twice, once as a map and once as a
                // Bundle.
                eventTracker.trackEventWithParamsAndBundle(
                    name = "watchlist_add_asset",
                    logParams = hashMapOf(
                        "asset_code" to fundCode,
                        EventTracker.CT_SOURCE to "asset_home_page"
                    ),
                    bundle = Bundle().apply {
                        putString("asset_code", fundCode)
                        putString(EventTracker.CT_SOURCE, "asset_home_page")
                    }
                )
                // The snackbar with its edit action appears only when the response carries a
                // message.
                message?.let {
                    getCustomSnackbar(
                        activity = this@observeAddWatchlistState,
                        snackBarState = SnackbarState.POSITIVE,
                        iconSnackbarState = SnackbarIconState.ICON_TICK,
                        actionName = getString(R.string.edit_snackbar),
                        bottomMargin = 80,
                        snackBarMessage = message,
                        listener = assetAddedToWatchlistAction()
                    )

                }
                // Marks the asset as watchlisted, the same flag the favorite-state observer sets
                // from the favorite value.
                hasPendingRequest = true
            }

            is NetworkUIState.Error -> {
                with(binding.assetsIconsHeaderLayout) {
                    animStar.hideView()
                    ivStar.showView()
                }

                // A failed add leaves the star unfilled.
                setFavoriteIcon(false)
                // "70001" is the error code for every watchlist being full
                if (ErrorHelper.fromCoroutinesError(state.error).errorCode == "70001") {
                    // Any other error code only resets the star, with no snackbar.
                    getCustomSnackbar(
                        activity = this@observeAddWatchlistState,
                        snackBarState = SnackbarState.POSITIVE,
                        iconSnackbarState = SnackbarIconState.ICON_INFO,
                        snackBarMessage = getString(R.string.all_watchlist_are_at_full),
                        bottomMargin = 120
                    )
                }

            }
            else -> {}
        }
    }
}
