/*
 * Callback that opens the extended-hours onboarding learn-more page from the activity's
 * description response in a web view.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import com.pellator.Pluang.ui.profile.WebViewActivity

class PreMarketOnboardingAction(val activity: GlobalStockBuySellActivity) : Function0<Unit> {
    override fun invoke() {
        // The chain is read when invoked, so it uses the response loaded at that moment; any null
        // step or an empty URL skips the launch.
        activity.descriptionResponse?.paln?.extendedHoursTradingOnboarding?.let { onboarding ->
            onboarding.learnMoreUrl?.let { url ->
                if (url.isNotEmpty()) {
                    activity.startActivity(WebViewActivity.createIntent(activity, url, ""))
                }
            }
        }
    }
}
