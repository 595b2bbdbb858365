/*
 * Logs a watchlist-edit click to the event tracker, then fetches the watchlist list through the
 * activity's view model with its pending navigation.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.pellator.Pluang.utils.events.EventTracker
import kotlinx.coroutines.launch

internal class AssetAddedWatchlistClickAction(
  private val activity: CryptoHomeActivity,
) : () -> Unit {

  override fun invoke() {
    // The same asset class and code pairs go into both the map and the Bundle.
    activity.eventTracker.trackEventWithParamsAndBundle(
      "add_to_watchlist_edit_clicked",
      hashMapOf<String, Any>(EventTracker.keyAssetClass to "cryptocurrency", "asset_code" to activity.cryptoSymbol.toString()),
      Bundle().apply {
        putString(EventTracker.keyAssetClass, "cryptocurrency")
        putString("asset_code", activity.cryptoSymbol.toString())
      },
    )
    // lifecycleScope cancels this fetch once the activity is destroyed.
    activity.lifecycleScope.launch {
      activity.getViewModel().let {
        it.getWatchlistList(activity.pendingNavigation)
      }
    }
  }
}
