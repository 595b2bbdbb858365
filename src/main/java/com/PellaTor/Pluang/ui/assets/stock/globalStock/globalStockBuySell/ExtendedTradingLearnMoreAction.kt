/*
 * Callback that opens the given onboarding's learn-more address in the web view activity.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.domain.model.assets.stock.PostMarketTradingOnboarding

class ExtendedTradingLearnMoreAction(
    val onboarding: PostMarketTradingOnboarding,
    val activity: GlobalStockBuySellActivity
) :
    Function0<Unit> {
    override fun invoke() {
        // A null or empty URL makes the call do nothing, so no web view starts without an address.
        onboarding.learnMoreUrl?.let {
            if (it.isNotEmpty()) {
                activity.startActivity(WebViewActivity.createIntent(activity, it, ""))
            }
        }
    }
}
