package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import kotlinx.coroutines.launch

/**
 * The coin page's watchlist star. Case 13 of the merged CryptoHomeClickListener, whose other cases
 * stay there.
 */
class WatchlistStarClickListener(val activity: CryptoHomeActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
                // Watchlist star: add with animation, or handle the already-added state
                activity.binding.apply {
                    // Logged-in path. If the chart has not been touched, the add API is called
                    // only when pendingNavigation is set, but the star is swapped for the
                    // animation either way. A touched chart routes to onWatchlistIconClick
                    // instead.
                    if (activity.isLoggedIn()) {
                        if (!activity.isChartTouched) {
                            if (activity.pendingNavigation != null) {
                                // lifecycleScope ties this call to the activity lifecycle, so
                                // destroying the activity cancels it.
                                activity.lifecycleScope.launch {
                                    activity.callAddAssetToWatchlistApi()
                                }
                            }
                            // The star swap runs right away and does not wait for the coroutine
                            // launched above.
                            ivStar.hideView()
                            animStar.showView()
                        } else {
                            activity.lifecycleScope.launch {
                                WatchlistIconClickAction(activity).run()
                            }
                        }
                    } else {
                        activity.showLoginRequiredDialog()
                    }
                }
    }
}
