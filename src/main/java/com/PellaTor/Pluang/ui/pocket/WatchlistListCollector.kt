/*
 * Turns the watchlist list state into UI: loading shows progress, success stores the loaded
 * watchlists in customWatchlistData and opens the group dialog with them, and an error shows a
 * toast. The dialog opens on every Success emission, so each new successful load shows it again.
 */
package com.pellator.Pluang.ui.pocket

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.showToast
import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistAll
import kotlinx.coroutines.flow.collectLatest

/**
 * Observes the watchlist list state and opens the watchlist dialog once the lists are loaded.
 */
internal suspend fun PocketDetailActivity.collectWatchlistList() {
      pocketViewModel.watchlistListState.collectLatest { networkUIState ->
         when (networkUIState) {
            is NetworkUIState.Loading<*> -> {
               showLoading()
            }

            is NetworkUIState.Success<*> -> {
               hideLoading()
               // A null payload leaves customWatchlistData null, and the dialog is still opened
               // with that null list.
               val mData = networkUIState.data as CustomWatchlistAll?
               customWatchlistData = mData?.watchlists
               watchlistUtil.value.showWatchlistGroupDialog(
                  this,
                  this,
                  customWatchlistData,
                  eventHelper
               )
            }

            is NetworkUIState.Uninitialised<*> -> {}

            is NetworkUIState.Error -> {
               hideLoading()
               val errorModel = ErrorHelper.fromCoroutinesError(networkUIState.error)
               // A parsed status code of 0 suppresses the toast, so such errors only hide the
               // loading indicator.
               if (errorModel.statusCode != 0)
                  errorModel.message.let { showToast(this, 0, it) }
            }
         }
      }
   }
