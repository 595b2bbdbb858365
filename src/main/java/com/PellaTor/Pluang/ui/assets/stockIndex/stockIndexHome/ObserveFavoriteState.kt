/*
 * Mirrors the watchlist status flow in the header star. Loading swaps the static star for the
 * animation. Success restores the star, sets its icon and stores the favorite flag in inWatchlist.
 * Error ends with the star visible and shows the error. collectLatest suspends for as long as the
 * flow runs, so callers need a dedicated coroutine.
 */
package com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome

import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.base.uiStates.NetworkUIState
import kotlinx.coroutines.flow.collectLatest

internal suspend fun StockIndexHomeActivity.observeFavoriteState() {
    viewModel.watchlistStatusState.collectLatest { state ->
        when (state) {
            is NetworkUIState.Loading -> {
                showView(binding.layoutHeaderIcon.animStar)
                hideView(binding.layoutHeaderIcon.ivStar)
            }

            is NetworkUIState.Success -> {
                hideView(binding.layoutHeaderIcon.animStar)
                showView(binding.layoutHeaderIcon.ivStar)
                // A missing payload or favorite flag counts as not in the watchlist.
                updateWatchlistIcon(state.data?.favorite ?: false)
                inWatchlist = state.data?.favorite ?: false
            }

            is NetworkUIState.Error -> {
                showView(binding.layoutHeaderIcon.animStar)
                hideView(binding.layoutHeaderIcon.ivStar)
                // After this block, the animation is hidden and the star shown on error.
                binding.layoutHeaderIcon.apply {
                    hideView(animStar)
                    showView(ivStar)
                }
                showErrorMessage(state.error)
            }
            else -> {}
        }
    }

}
