/*
 * Handles a tap on the gold screen's add-to-watchlist control by logging an analytics event that
 * tags gold as both the asset class and the code, then loading the watchlists.
 */
package com.pellator.Pluang.ui.assets.gold.goldHome

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.pellator.Pluang.utils.events.EventTracker
import kotlinx.coroutines.launch

internal fun onAssetAddedToWatchlist(activity: GoldHomeActivity) {
  activity.eventHelper.trackEventWithParamsAndBundle(
    "add_to_watchlist_edit_clicked",
    hashMapOf<String, Any>(
      EventTracker.keyAssetClass to "gold",
      EventTracker.keyCode to "gold",
    ),
    Bundle().apply {
        putString(EventTracker.keyAssetClass, "gold")
        putString(EventTracker.keyCode, "gold")
      },
  )
  // A null selected range is passed on as an empty string by orEmpty.
  activity.lifecycleScope.launch {
    activity.viewModel.getWatchlistList(activity.selectedRange.orEmpty())
  }
}
