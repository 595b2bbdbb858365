package com.pellator.Pluang.ui.missions

import com.pellator.Pluang.ui.profile.WebViewActivity

/**
 * Opens each tapped terms link in WebViewActivity, with shouldLaunchWebPage set to false.
 */
internal class TncClickHandler(private val activity: MissionsDetailsActivity) : (String) -> Unit {
    override fun invoke(tncClick: String) {
        activity.startActivity(
            WebViewActivity.createHeaderIntent(
                context = activity,
                link = tncClick,
                shouldLaunchWebPage = false
            )
        )
    }
}
