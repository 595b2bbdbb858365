/*
 * Keeps the header star in step with the favorite-status flow from the view model. While loading,
 * the animated star replaces the static icon. On success the static icon returns, its fill follows
 * the favorite flag, and isLoaded stores that same flag. On error the static icon is restored and
 * a toast may appear. collectLatest cancels an unfinished handler when a newer state arrives.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showToast
import com.pellator.Pluang.utils.showView
import com.pellator.domain.base.uiStates.NetworkUIState
import kotlinx.coroutines.flow.collectLatest

suspend fun GlobalStockHomeActivity.observeFavoriteState() {
    viewModel.favoriteWatchlistState.collectLatest { state ->
        when (state) {
            is NetworkUIState.Loading -> {
                binding.layoutHeaderIcon.animStar.showView()
                binding.layoutHeaderIcon.ivStar.hideView()
            }

            is NetworkUIState.Success -> {
                binding.layoutHeaderIcon.animStar.hideView()
                binding.layoutHeaderIcon.ivStar.showView()
                hideLoading()
                // A missing payload or favorite flag counts as not favorite, so the star shows
                // unfilled and isLoaded becomes false.
                updateStarIcon(state.data?.favorite ?: false)
                isLoaded = state.data?.favorite ?: false
            }

            is NetworkUIState.Error -> {
                binding.layoutHeaderIcon.animStar.showView()
                binding.layoutHeaderIcon.ivStar.hideView()

                binding.layoutHeaderIcon.animStar.hideView()
                binding.layoutHeaderIcon.ivStar.showView()
                val errorModel = ErrorHelper.fromCoroutinesError(state.error)
                // Errors with a status code of zero produce no toast; only a nonzero status is
                // reported to the user.
                if (errorModel.statusCode != 0) {
                    showToast(0, errorModel.message)
                }
            }

            else -> {}
        }
    }
}
