/*
 * Opens the onboarding's learnMoreUrl in WebViewActivity, passing an empty string as the third
 * createIntent argument.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.domain.model.assets.stock.PostMarketTradingOnboarding

internal class ExtendedTradingOnboardingLearnMoreAction(private val onboarding: PostMarketTradingOnboarding, private val fragment: GlobalStockInputFragment) : () -> Unit {
    override fun invoke() {
        // A null or empty URL, or a fragment with no activity, ends the call without launching
        // anything.
        onboarding.learnMoreUrl.takeIf { v -> !v.isNullOrEmpty() }?.let { url ->
            fragment.activity?.let { a ->
                fragment.startActivity(WebViewActivity.createIntent(a, url, ""))
            }
        }
    }
}
