/*
 * Maps each network state of the favorite request onto the star icon. Loading swaps the static
 * star for the animation. Success restores the star and applies the returned favorite flag. An
 * error restores the star and may show a toast.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showToast
import com.pellator.Pluang.utils.showView
import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistFavoriteResponse

internal fun CryptoHomeActivity.handleFavoriteState(state: NetworkUIState<*>) {
    when (state){
        is NetworkUIState.Loading -> {
            binding.ivStar.hideView()
            binding.animStar.showView()
        }
        is NetworkUIState.Success -> {
            binding.ivStar.showView()
            binding.animStar.hideView()
            // A null response counts as not favorite, and the cast throws if data is some other
            // non-null type.
            val assetFavorite  = state.data as WatchlistFavoriteResponse?
            setFavoriteIcon(assetFavorite?.favorite ?: false)
            // isChartTouched mirrors the same favorite flag that drives the icon.
            isChartTouched  =    assetFavorite?.favorite ?: false
        }
        is NetworkUIState.Error -> {
            binding.ivStar.hideView()
            binding.animStar.showView()
            binding.animStar.hideView()
            binding.ivStar.showView()
            val error = ErrorHelper.fromCoroutinesError(state.error)
            // A status code of 0 shows no toast.
            if (error.statusCode != 0) {
                showToast(0, error.message)
            }
        }
        else -> {}
    }

}
