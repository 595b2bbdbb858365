package com.pellator.Pluang.ui.assets.mutualFunds.home

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import kotlinx.coroutines.launch

/**
 * The fund page's watchlist star: action 7 of FundsHomeClickListener, which cannot come in whole yet
 * (see FundsHomeSellClickListener). Lines unchanged but the names the page holds them by: the header
 * icons' binding (layoutHeaderIcon) and the log-in prompt (showLoginRequiredDialog).
 */
class FundsHomeWatchlistClickListener(
    val activity: FundsHomeActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
                activity.binding.apply {

                    when (activity.isLoggedIn()) {
                        true -> {

                            when (activity.hasPendingRequest) {
                                false -> {

                                    // The add call is made only when bankName is set. The star
                                    // below switches to its added state either way.
                                    if (activity.bankName != null)
                                        activity.callAddAssetToWatchlistApi()

                                    //show the watchlist star in its added state
                                    layoutHeaderIcon.ivStar.hideView()
                                    layoutHeaderIcon.animStar.showView()
                                }

                                true -> {
                                    // Launched in the activity's lifecycleScope so the removal
                                    // coroutine is cancelled if the activity is destroyed.
                                    activity.lifecycleScope.launch {
                                        activity.callRemoveAssetFromWatchlistApi()
                                    }
                                }
                            }
                        }
                        false -> {
                            activity.showLoginRequiredDialog()
                        }
                    }
                }

    }
}
