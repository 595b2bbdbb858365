package com.pellator.Pluang.ui.synoRio

import android.os.Bundle
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.utils.events.EventTracker

internal class WatchlistAddGroupListener(
    val fragment: SynoRioFragment,
): () -> Unit {
    override fun invoke() {
        // Without a session nothing is tracked; only the login screen opens.
        if (fragment.hasUserSession()) {
            fragment.openWatchlistActivity(
                "watchlistGroup",
                null,
                emptyList(),
                null,
                0,
                fragment.maxWatchlistCount,
                true,
            )
            // The params map carries the source under the shared source key
            val params: HashMap<String, Any> = hashMapOf(EventTracker.keySource to "homepage")
            val bundle = Bundle()
            // The bundle carries the same source under the same key for this event only.
            bundle.putString(EventTracker.keySource, "homepage")
            fragment.eventHelper.trackEventWithParamsAndBundle(
                "create_new_watchlist_clicked",
                params,
                bundle
            )
        } else {
            (fragment.activity as HomeActivity).openLogin()
        }
    }
}
