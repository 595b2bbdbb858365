/*
 * Reacts to the outcome of adding the stock to a watchlist and shows it on the header star.
 * Loading swaps the static star for the animation. Success fills the star, logs a
 * watchlist_add_asset event, offers an edit snackbar when the server sent a message, and sets
 * isLoaded. Failure puts back an empty star and shows an informational snackbar only for one
 * specific error code. collectLatest drops an unfinished handler when a newer state arrives.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import android.os.Bundle
import com.PellaTor.R
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.uiUtils.UiComponents.getCustomSnackbar
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarIconState
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarState
import com.pellator.domain.base.uiStates.NetworkUIState
import kotlinx.coroutines.flow.collectLatest

suspend fun GlobalStockHomeActivity.observeWatchlistState() {
    viewModel.addToWatchlistState.collectLatest { state ->
        when (state) {
            is NetworkUIState.Loading -> {
                binding.layoutHeaderIcon.ivStar.hideView()
                binding.layoutHeaderIcon.animStar.showView()
            }

            is NetworkUIState.Success -> {
                val message = state.data?.message
                binding.layoutHeaderIcon.animStar.hideView()
                binding.layoutHeaderIcon.ivStar.showView()
                updateStarIcon(true)
                // The asset code and source are sent twice, once in a map and once in a Bundle. In
                // the map a null symbol becomes an empty string, while the Bundle gets the value
                // as it is.
                eventTracker.trackEventWithParamsAndBundle(
                    "watchlist_add_asset",
                    hashMapOf<String, Any>(
                        "asset_code" to globalIndexSymbol.orEmpty(),
                        EventTracker.keySource to "asset_home_page"
                    ),
                    Bundle().apply {
                        putString("asset_code", globalIndexSymbol)
                        putString(EventTracker.keySource, "asset_home_page")
                    }
                )
                // No snackbar appears without a message. Its edit button calls
                // AddToWatchlistEditAction.
                if (message != null) {
                    getCustomSnackbar(
                        snackbarState = SnackbarState.POSITIVE,
                        IconState = SnackbarIconState.ICON_TICK,
                        message = message,
                        buttonText = getString(R.string.edit_snackbar),
                        onClick = AddToWatchlistEditAction(this)
                    )
                }

                // isLoaded is set only after a confirmed add, so a failed add leaves it unchanged.
                isLoaded = true
            }

            is NetworkUIState.Error -> {
                binding.layoutHeaderIcon.animStar.hideView()
                binding.layoutHeaderIcon.ivStar.showView()
                // Any error resets the star to unfilled, whatever it showed before the request.
                updateStarIcon(false)
                val errorModel = ErrorHelper.fromCoroutinesError(state.error)
                // Error code returned when every watchlist is already full
                if (errorModel.errorCode == "70001") {
                    getCustomSnackbar(
                        snackbarState = SnackbarState.POSITIVE,
                        IconState = SnackbarIconState.ICON_INFO,
                        message = getString(R.string.all_watchlist_are_at_full)
                    )
                }
            }

            else -> {}
        }
    }
}
