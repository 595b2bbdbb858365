/*
 * Keeps the header star in step with the view model's favorite-watchlist state: Loading shows the
 * animation, Success shows the star filled when data.favorite is true, and Error restores the
 * static star and may toast the error message. It suspends while collecting, so needs a coroutine.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showToast
import com.pellator.Pluang.utils.showView
import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistFavoriteResponse
import kotlinx.coroutines.flow.collectLatest
import android.widget.Toast

suspend fun FundsHomeActivity.observeFavoriteWatchlistState() {
    with(binding.layoutHeaderIcon) {
        viewModel.favoriteWatchlistState.collectLatest { state ->
            when (state) {
                is NetworkUIState.Loading -> {
                    ivStar.hideView()
                    animStar.showView()
                }

                is NetworkUIState.Success<WatchlistFavoriteResponse> -> {
                    ivStar.showView()
                    animStar.hideView()
                    setWatchlistStar(state.data?.favorite ?: false)
                    // A null response or null favorite counts as false for both the star and
                    // hasPendingRequest.
                    hasPendingRequest = state.data?.favorite ?: false
                }

                is NetworkUIState.Error -> {
                    ivStar.showView()
                    animStar.hideView()
                    animStar.hideView()
                    ivStar.showView()
                    val error = ErrorHelper.fromCoroutinesError(state.error)
                    // A statusCode of 0 shows no toast; any other code toasts the parsed message.
                    if (error.statusCode != 0) showToast(this@observeFavoriteWatchlistState, Toast.LENGTH_SHORT, message = error.message)
                }
                else -> {}
            }
        }
    }
}
