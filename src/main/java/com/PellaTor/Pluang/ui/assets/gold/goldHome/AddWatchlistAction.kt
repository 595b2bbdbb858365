/*
 * Shows each state of the add-to-watchlist request on the header star. While loading it shows a
 * spinner animation. On success it shows a filled star, tracks an analytics event and may show a
 * snackbar. On error it shows an unfilled star. collectAddWatchlist passes
 * activity.binding.layoutHeaderIcon as binding, so the Loading and Success branches change the
 * same views through different references.
 */
package com.pellator.Pluang.ui.assets.gold.goldHome

import android.os.Bundle
import com.PellaTor.R
import com.PellaTor.databinding.LayoutAssetsIconsHeaderBinding
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarIconState
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarState
import com.pellator.Pluang.utils.uiUtils.UiComponents.getCustomSnackbar
import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.userProfile.SuccessResponse

internal fun addWatchlistAction(
    binding: LayoutAssetsIconsHeaderBinding,
    activity: GoldHomeActivity,
    it: NetworkUIState<*>
) {
    // States other than Loading, Success and Error fall to the empty branch and leave the views
    // unchanged.
    when (it) {
        is NetworkUIState.Loading -> {
            binding.ivStar.hideView()
            binding.animStar.showView()
        }

        is NetworkUIState.Success<*> -> {
            // A null data or null message skips the snackbar below, while non-null data of another
            // type would throw ClassCastException here.
            val message = (it.data as SuccessResponse?)?.message
            with(activity) {
                activity.binding.apply {
                    layoutHeaderIcon.animStar.hideView()
                    layoutHeaderIcon.ivStar.showView()
                    updateStarIcon(true)

                    // The same two key-value pairs are sent twice, as a map and as a Bundle, both
                    // passed to one tracking call.
                    hashMapOf<String, Any>().apply {
                        put("asset_code", "gold")
                        put(EventTracker.keySource, "asset_home_page")
                    }.apply {
                        eventHelper.trackEventWithParamsAndBundle(
                            "watchlist_add_asset",
                            this,
                            Bundle().apply {
                                putString("asset_code", "gold")
                                putString(EventTracker.keySource, "asset_home_page")
                            }
                        )
                    }

                    // The snackbar's edit button calls onAssetAddedToWatchlist on the activity.
                    message?.let { text ->
                        activity.getCustomSnackbar(
                            SnackbarState.POSITIVE,
                            SnackbarIconState.ICON_TICK,
                            message = text,
                            buttonText = getString(R.string.edit_snackbar),
                            onClick = { onAssetAddedToWatchlist() }
                        )
                    }

                    // Sets isChartLoaded to true once the add succeeds, as the status handler does
                    // when the asset is already a favorite.
                    isChartLoaded = true
                }
            }
        }

        is NetworkUIState.Error -> {
            binding.animStar.hideView()
            binding.ivStar.showView()
            with(activity) {
                // The star goes back to unfilled on any error, and only the full-watchlist code
                // below also shows a message.
                updateStarIcon(false)
                val error = ErrorHelper.fromCoroutinesError(it.error)
                // "70001": every watchlist is already full
                if (error.errorCode == "70001") {
                    activity.getCustomSnackbar(
                        SnackbarState.POSITIVE,
                        SnackbarIconState.ICON_INFO,
                        message = getString(R.string.all_watchlist_are_at_full)
                    )
                }
            }
        }

        else -> {}
    }
}
