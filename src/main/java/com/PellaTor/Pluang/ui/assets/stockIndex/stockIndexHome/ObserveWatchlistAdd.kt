/*
 * Reacts to the add-to-watchlist result flow. Loading swaps the star for the animation. Success
 * restores a filled star, logs an analytics event and may show a snackbar with an edit button.
 * Error restores an unfilled star and shows the error. inWatchlist changes only on success, so the
 * error branch leaves it as it was. collectLatest suspends while the flow runs, so this needs its
 * own coroutine.
 */
package com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome

import android.os.Bundle
import com.PellaTor.R
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.uiUtils.UiComponents.getCustomSnackbar
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarIconState
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarState
import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.userProfile.SuccessResponse
import kotlinx.coroutines.flow.collectLatest

internal suspend fun StockIndexHomeActivity.observeWatchlistAdd() {
    viewModel.addToWatchlistState.collectLatest { state ->
        when (state) {
            is NetworkUIState.Loading -> {
                binding.layoutHeaderIcon.apply {
                    hideView(ivStar)
                    showView(animStar)
                }
            }

            is NetworkUIState.Success -> {
                val successMessage = state.data?.message
                binding.layoutHeaderIcon.apply {
                    hideView(animStar)
                    showView(ivStar)
                }
                updateWatchlistIcon(true)

                // The asset code and source go into both a map and a Bundle, and trackEvent
                // receives both. A null indexSymbol becomes empty in the map but stays null in the
                // Bundle.
                val analyticsMap = HashMap<String, Any>()
                analyticsMap[EventTracker.CT_ASSET_CODE] = indexSymbol.orEmpty()

                analyticsMap[EventTracker.CT_SOURCE] =
                    "asset_home_page"
                val bundle = Bundle()
                bundle.putString(EventTracker.CT_ASSET_CODE, indexSymbol)
                bundle.putString(
                    EventTracker.CT_SOURCE,
                    "asset_home_page"
                )
                analyticsHelper.trackEvent(
                    "watchlist_add_asset",
                    analyticsMap,
                    bundle
                )

                // The snackbar, whose edit button runs AddToWatchlistAction, appears only when the
                // response carries a message.
                successMessage?.let {
                    getCustomSnackbar(
                        snackbarState = SnackbarState.POSITIVE,
                        IconState = SnackbarIconState.ICON_TICK,
                        message = it,
                        buttonText = getString(R.string.edit),
                        onClick = AddToWatchlistAction(this)
                    )
                }
                inWatchlist = true
            }

            is NetworkUIState.Error -> {
                binding.layoutHeaderIcon.apply {
                    hideView(animStar)
                    showView(ivStar)
                }
                // On failure the icon shows the asset as not added.
                updateWatchlistIcon(false)
                showErrorMessage(state.error)
            }
            else -> {}
        }
    }

}
