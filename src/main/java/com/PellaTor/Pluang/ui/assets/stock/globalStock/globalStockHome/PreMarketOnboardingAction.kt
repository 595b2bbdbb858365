/*
 * Opens the extended hours onboarding learn-more URL in a WebViewActivity; an empty URL, or any
 * null link in the chain, does nothing.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.Pluang.ui.profile.WebViewActivity

internal class PreMarketOnboardingAction(private val activity: GlobalStockHomeActivity): () -> Unit {
    override fun invoke() {
        val url = activity.descriptionResponse?.paln?.extendedHoursTradingOnboarding?.learnMoreUrl
        if (!url.isNullOrEmpty()) {
            activity.startActivity(WebViewActivity.createIntent(activity, url, ""))
        }
    }

}
