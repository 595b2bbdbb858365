package com.pellator.Pluang.ui.pocket

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.pellator.Pluang.utils.events.EventTracker
import kotlinx.coroutines.launch

/**
 * Tracks the edit click on an asset already added to a watchlist and reloads the watchlist list.
 */
internal fun PocketDetailActivity.onAddToWatchlistEditClicked() {
      // The same keys and values go into both the map and the Bundle, so keep them in step.
      eventHelper.trackEventWithParamsAndBundle(
         "add_to_watchlist_edit_clicked",
         hashMapOf(
            EventTracker.keyAssetClass to "POCKET",
            "asset_code" to "$pocketType"
         ),
         Bundle().apply {
            putString(EventTracker.keyAssetClass, "POCKET")
            putString("asset_code", "$pocketType")
         }
      )
      // Tied to the activity lifecycle, so the load is cancelled if the activity is destroyed.
      lifecycleScope.launch {
         pocketViewModel.getWatchlistList(watchlistCode)
      }
   }
