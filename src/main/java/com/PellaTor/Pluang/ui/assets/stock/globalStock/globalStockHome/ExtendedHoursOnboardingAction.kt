/*
 * Opens the extended hours learn-more URL from the paln description data in a WebViewActivity,
 * with an empty text as the third argument.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.Pluang.ui.profile.WebViewActivity

internal class ExtendedHoursOnboardingAction(private val activity: GlobalStockHomeActivity): () -> Unit {
    override fun invoke() {
        val url = activity.descriptionResponse?.paln?.extendedHoursTradingOnboarding?.learnMoreUrl
        // A null link anywhere in the chain, or an empty URL, does nothing.
        if (!url.isNullOrEmpty()) {
            activity.startActivity(WebViewActivity.createIntent(activity, url, ""))
        }
    }

}
