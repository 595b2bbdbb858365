package com.pellator.Pluang.ui.missions

import com.pellator.Pluang.ui.profile.WebViewActivity

/**
 * Opens each tapped terms link in WebViewActivity, with the header shown.
 */
internal class TncClickHandler(private val activity: MissionsDetailsActivity) : (String) -> Unit {
    override fun invoke(tncClick: String) {
        activity.startActivity(
            WebViewActivity.createHeaderIntent(
                activity,
                tncClick,
                false
            )
        )
    }
}
