/*
 * Reacts to each state of the view model's multiple-watchlist-add flow: loading shows the progress
 * indicator, success reloads the watchlist status for watchlistCode and shows a positive snackbar,
 * and error only hides loading. It suspends while collecting, so it must run in a coroutine that
 * stays alive as long as updates should reach the screen.
 */
package com.pellator.Pluang.ui.pocket

import androidx.lifecycle.lifecycleScope
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarIconState
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarState
import com.pellator.Pluang.utils.uiUtils.UiComponents.getCustomSnackbar
import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.userProfile.SuccessResponse
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Observes the result of adding the asset to watchlists; on success refreshes the
 * watchlist status and shows a confirmation snackbar.
 */
internal suspend fun PocketDetailActivity.collectMultipleWatchlistAdd() {
      pocketViewModel.multipleWatchlistAddState.collectLatest { networkUIState ->
         when (networkUIState) {
            is NetworkUIState.Loading<*> -> {
               showLoading()
            }

            is NetworkUIState.Success<*> -> {
               // The status reload runs in its own coroutine, so the snackbar and hideLoading do
               // not wait for it.
               lifecycleScope.launch {
                  pocketViewModel.getWatchlistStatus(watchlistCode)
               }
               // If the payload or its message is null, the snackbar is shown with an empty
               // message.
               getCustomSnackbar(
                  snackbarState = SnackbarState.POSITIVE,
                  IconState = SnackbarIconState.ICON_TICK,
                  message = (networkUIState.data as SuccessResponse?)?.message ?: ""
               )
               hideLoading()
            }

            is NetworkUIState.Uninitialised<*> -> {}

            is NetworkUIState.Error -> {
               hideLoading()
            }
         }
      }
   }
