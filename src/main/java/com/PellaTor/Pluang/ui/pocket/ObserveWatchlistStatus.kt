package com.pellator.Pluang.ui.pocket

import com.PellaTor.databinding.ActivityPocketDetailBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showToast
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistFavoriteResponse
import kotlinx.coroutines.flow.collectLatest

/**
 * Observes the state of asset watchlist status and handles different UI states, such as loading,
 * success, and error, by displaying appropriate messages or UI elements to the user.
 * The `setWatchlistIcon` function is used to update the watchlist icon to indicate whether the asset is being watched or not.
 */
internal suspend fun PocketDetailActivity.observeWatchlistStatus(binding: ActivityPocketDetailBinding) {
    // collectLatest drops a pending state when a newer one arrives. The handler never suspends, so
    // each state it starts is fully applied.
    pocketViewModel.watchlistStatusState.collectLatest { state ->
        (handleWatchlistFavoriteState(
            state,
            binding
        ))
    }
}
private fun PocketDetailActivity.handleWatchlistFavoriteState(
    state: NetworkUIState<Any?>,
    binding: ActivityPocketDetailBinding
) {
    when (state) {
        is NetworkUIState.Loading -> {
            // Show loading state (e.g., spinner or progress bar)
            this.binding.ivWatchlist.heartIv.hideView()
            this.binding.ivWatchlist.starAnim.showView()
        }

        is NetworkUIState.Success -> {
            // Handle successful response from API
            this.binding.ivWatchlist.heartIv.showView()
            this.binding.ivWatchlist.starAnim.hideView()
            // A null response, or a null favorite flag, counts as not watchlisted.
            val data = state.data as WatchlistFavoriteResponse?
            val isFavorite = data?.favorite ?: false
            setWatchlistIcon(isFavorite)
            // Keeps isWatchlisted equal to the icon just set.
            isWatchlisted = isFavorite
        }

        is NetworkUIState.Uninitialised -> {}

        is NetworkUIState.Error -> {
            // Handle error state and show an appropriate message
            this.binding.ivWatchlist.heartIv.showView()
            this.binding.ivWatchlist.starAnim.hideView()
            binding.ivWatchlist.heartIv.showView()
            this.binding.ivWatchlist.starAnim.hideView()
            val errorState = ErrorHelper.fromCoroutinesError(state.error)
            // An error whose statusCode is 0 shows no toast. Any other code shows its message.
            if (errorState.statusCode != 0) {
                this.showToast(0, errorState.getMessage())
            }
        }
    }
}
