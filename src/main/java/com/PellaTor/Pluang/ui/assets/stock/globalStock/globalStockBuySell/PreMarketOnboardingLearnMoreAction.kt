/*
 * Opens the extendedHoursTradingOnboarding learnMoreUrl, read from the fragment's
 * stockDescription, in WebViewActivity.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import com.pellator.Pluang.ui.profile.WebViewActivity

internal class PreMarketOnboardingLearnMoreAction(private val fragment: GlobalStockInputFragment) : () -> Unit {
    override fun invoke() {
        // A null at any step of the chain, an empty URL, or a missing activity means nothing is
        // launched.
        fragment.stockDescription?.paln?.extendedHoursTradingOnboarding?.learnMoreUrl.takeIf { v -> !v.isNullOrEmpty() }?.let { url ->
            fragment.activity?.let { a ->
                fragment.startActivity(WebViewActivity.createIntent(a, url, ""))
            }
        }
    }
}
