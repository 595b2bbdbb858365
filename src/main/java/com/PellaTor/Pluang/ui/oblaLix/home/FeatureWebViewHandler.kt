/*
 * Opens a URL in the authenticated WebViewActivity, but only when the activity has share text
 * available.
 */
package com.pellator.Pluang.ui.oblaLix.home

import com.pellator.Pluang.ui.profile.WebViewActivity

internal class FeatureWebViewHandler( val activity: OblaLixHomeActivity) :
    Function4<String?, String?, String?, Boolean, Unit> {
    override fun invoke(
        url: String?,
        title: String?,
        imageRes: String?,
        value: Boolean
    ) {
        // The call order is title, imageRes, url. When all three are non-null the shared cache is
        // refreshed; otherwise text from an earlier call is used, and if none was ever built, the
        // page is not opened.
        val buildShareText = activity.buildShareText(title, imageRes, url)
        if (buildShareText != null) {
            activity.startActivity(
                WebViewActivity.createAuthIntent(
                    activity,
                    url,
                    "",
                    true
                )
            )
        }
    }

}
