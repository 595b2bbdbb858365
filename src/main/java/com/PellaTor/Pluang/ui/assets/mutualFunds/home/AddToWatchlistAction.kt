/*
 * Logs an event for this fund, sending the same asset class and code both as a map and as a
 * Bundle. It then asks the view model to reload the watchlist list.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.pellator.Pluang.utils.events.EventTracker
import kotlinx.coroutines.launch

internal class AddToWatchlistAction(private val activity: FundsHomeActivity) {

    operator fun invoke() {
        activity.eventHelper.trackEventWithParamsAndBundle(
            "add_to_watchlist_edit_clicked", hashMapOf<String, Any>(
                EventTracker.keyAssetClass to "fund",
                "asset_code" to activity.fundCode.toString()
            ), Bundle().apply {
                putString(EventTracker.keyAssetClass, "fund")
                putString("asset_code", activity.fundCode)
            }
        )

        // The reload is launched in lifecycleScope because invoke is not a suspend function, and
        // it is cancelled if the activity is destroyed.
        activity.lifecycleScope.launch {
            WatchlistListReloader(activity).run()
        }
    }
}
