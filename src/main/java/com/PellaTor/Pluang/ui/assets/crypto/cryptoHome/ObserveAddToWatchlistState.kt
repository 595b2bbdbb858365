/*
 * Reacts to each state of the view model's add-to-watchlist request, and suspends the caller for
 * as long as the flow keeps emitting. Loading swaps the static star for its animation. Success
 * restores the star, marks the asset as favorite, records an analytics event and may offer an edit
 * snackbar. An error restores the star unmarked and shows a warning for only one error code.
 * Because collectLatest is used, an unfinished block is cancelled when a newer state arrives.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import android.os.Bundle
import com.PellaTor.R
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarIconState
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarState
import com.pellator.Pluang.utils.uiUtils.UiComponents.getCustomSnackbar
import com.pellator.domain.base.uiStates.NetworkUIState
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CryptoHomeActivity.observeAddToWatchlistState() {
    viewModel.addToWatchlistState.collectLatest { addToWatchlistState ->
        when (addToWatchlistState) {
            is NetworkUIState.Loading -> {
                binding.apply {
                    hideView(ivStar)
                    showView(animStar)
                }
            }
            is NetworkUIState.Success -> {
                // The message is read before the UI changes. A null message skips the snackbar
                // below but not the favorite update or the tracking.
                val message = addToWatchlistState.data?.message
                binding.apply {
                    hideView(animStar)
                    showView(ivStar)
                }
                setFavoriteIcon(true)

                //track watchlist add event
                val attributes: HashMap<String, Any> = HashMap()
                // toString puts a non-null value in the Any map even when cryptoSymbol is null,
                // while the bundle below takes the nullable value directly.
                attributes["asset_code"] = cryptoSymbol.toString()
                attributes[EventTracker.CT_SOURCE] = "asset_home_page"

                val bundle = Bundle()
                bundle.putString("asset_code", cryptoSymbol)
                bundle.putString(EventTracker.CT_SOURCE, "asset_home_page")
                // The same event name and two attributes are sent both as a map and as a Bundle,
                // so a change to one should be copied to the other.
                eventHelper.trackEventWithParamsAndBundle(
                    "watchlist_add_asset",
                    attributes,
                    bundle
                )

                if (message != null) {
                    getCustomSnackbar(
                        SnackbarState.POSITIVE,
                        SnackbarIconState.ICON_TICK,
                        message,
                        getString(R.string.edit_snackbar),
                        onClick = AssetAddedWatchlistClickAction(this)
                    )
                }
                // Only the success branch sets this; the error branch leaves it unchanged.
                isChartTouched = true
            }
            is NetworkUIState.Error -> {
                binding.apply {
                    hideView(animStar)
                    showView(ivStar)
                }
                setFavoriteIcon(false)
                val errorModel = ErrorHelper.fromCoroutinesError(addToWatchlistState.error)
                val errorCode = errorModel.errorCode
                // Any other error code restores the star without showing a message.
                if (errorCode == "70001") {
                    getCustomSnackbar(
                        SnackbarState.POSITIVE,
                        SnackbarIconState.ICON_INFO,
                        getString(R.string.all_watchlist_are_at_full)
                    )
                }
            }
            else -> {
                // Nothing to do here
            }
        }
    }
}
