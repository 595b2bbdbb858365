/*
 * Shows each state of the watchlist-status request on the header star, with a spinner while
 * loading and the star icon restored afterwards. On success the favorite flag sets both the star's
 * filled state and isChartLoaded. The flag defaults to false when data or the flag is null. Errors
 * leave the star's filled state as it was.
 */
package com.pellator.Pluang.ui.assets.gold.goldHome

import com.PellaTor.databinding.LayoutAssetsIconsHeaderBinding
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showToast
import com.pellator.Pluang.utils.showView
import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistFavoriteResponse

internal fun watchlistStatusAction(
    binding: LayoutAssetsIconsHeaderBinding,
    activity: GoldHomeActivity,
    it: NetworkUIState<*>
) {
    when (it) {
        is NetworkUIState.Loading -> {
            binding.animStar.showView()
            binding.ivStar.hideView()
        }

        is NetworkUIState.Success<*> -> {
            binding.animStar.hideView()
            binding.ivStar.showView()
            with(activity) {
                updateStarIcon((it.data as WatchlistFavoriteResponse?)?.favorite ?: false)
                isChartLoaded = it.data?.favorite ?: false
            }
        }

        is NetworkUIState.Error -> {
            binding.animStar.hideView()
            binding.ivStar.showView()
            with(activity) {
                val error = ErrorHelper.fromCoroutinesError(it.error)
                // A statusCode of 0 suppresses the toast, so such errors only restore the star.
                if (error.statusCode != 0) {
                    showToast(0, error.message)
                }
            }
        }

        else -> {}
    }
}
