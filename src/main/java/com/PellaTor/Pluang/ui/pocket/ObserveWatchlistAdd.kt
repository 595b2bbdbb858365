package com.pellator.Pluang.ui.pocket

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

/**
 * Observes the state of asset addition to the watchlist and handles different UI states,
 * such as loading, success, and error, by displaying appropriate messages or UI elements to the user.
 * The `setWatchlistIcon` function is used to update the watchlist icon to indicate whether the asset is being watched or not.
 */
/**
 * Observes the state of asset addition to watchlist and handles different UI states
 * by calling the function `handleWatchlistAddState` to display appropriate messages or UI elements to the user.
 */
internal suspend fun PocketDetailActivity.observeWatchlistAdd() {
    // The handler never suspends, so each collected state is applied in full before the next.
    pocketViewModel.watchlistAddState.collectLatest { state ->
        handleWatchlistAddState(state)
    }
}

/**
 * Handles the state of asset addition to watchlist and displays appropriate messages or UI elements to the user
 * based on the current state (loading, success, or error) of the add to watchlist process.
 */
private fun PocketDetailActivity.handleWatchlistAddState(state: NetworkUIState<Any?>) {
    // Every snackbar from this handler uses this positive style, including the info one for full
    // watchlists.
    val snackbarState: SnackbarState = SnackbarState.POSITIVE

    when (state) {
        is NetworkUIState.Loading -> {
            // Show the loading animation while adding to watchlist
            binding.ivWatchlist.heartIv.hideView()
            binding.ivWatchlist.starAnim.showView()
        }

        // If watchlist added successfully
        is NetworkUIState.Success -> {

            binding.ivWatchlist.heartIv.showView()
            binding.ivWatchlist.starAnim.hideView()

            // Get success message from the response
            val message = (state.data as SuccessResponse?)?.message

            // Hide and show the star animation again
            binding.ivWatchlist.starAnim.hideView()
            binding.ivWatchlist.starAnim.showView()
            setWatchlistIcon(true)

            // The same asset code and source are sent to the tracker twice: once as this map and
            // once as the Bundle below.
            val params = hashMapOf<String, Any?>(
                "asset_code" to pocketType,
                EventTracker.CT_SOURCE to "asset_home_page"
            )
            // Create a Bundle to pass the asset details as parameters
            val bundle = Bundle().apply {
                // The Bundle copy of the asset code is converted with toString(), while the map keeps
                // the raw value.
                putString("asset_code", pocketType.toString()) // Pass asset code in the bundle
                putString(EventTracker.CT_SOURCE, "asset_home_page") // Pass the source of the action
            }

            // Track the event of adding the asset to the watchlist using both params and bundle
            eventTracker.trackEventWithParamsAndBundle(
                "watchlist_add_asset", // Event type to track
                params, // Pass the event parameters
                bundle // Pass the Bundle as well
            )

            // With no message from the server no snackbar appears. When one is shown, its action
            // calls onAddToWatchlistEditClicked.
            if (message != null) {
                getCustomSnackbar(
                    snackbarState = snackbarState,
                    IconState = SnackbarIconState.ICON_TICK,
                    message = message,
                    buttonText = getString(R.string.edit_snackbar),
                    onClick = { onAddToWatchlistEditClicked() }
                )
            }
            // Set after the icon and snackbar work. The Error branch resets the icon to not
            // watched but leaves isWatchlisted unchanged.
            isWatchlisted = true
        }

        is NetworkUIState.Uninitialised -> {}

        is NetworkUIState.Error -> {
            // Hide the loading animation
            binding.ivWatchlist.starAnim.hideView()
            binding.ivWatchlist.heartIv.showView()
            setWatchlistIcon(false)

            // Only the 70001 error code gets a snackbar. Other errors just reset the icon.
            val errorState = ErrorHelper.fromCoroutinesError(state.error)

            // Show an info snackbar when all watchlists are full
            if (errorState.errorCode == "70001") {
                val errorMessage = this.getString(R.string.all_watchlist_are_at_full)
                getCustomSnackbar(
                    snackbarState = snackbarState,
                    IconState = SnackbarIconState.ICON_INFO,
                    message = errorMessage
                )
            }
        }
    }
}
