/*
 * Opens the EDD web page in WebViewActivity, using a URL built from the saved language and passing
 * an isFromEdd flag that is derived from the status string.
 */
package com.pellator.Pluang.ui.profile.identityVerification

import android.app.Activity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.utils.webViewKit.buildWebsiteUrl
import com.pellator.data.sharedpreference.SharedPreferenceHelper

object AdditionalVerification {

    fun openEddVerification(activity: Activity, sharedPreferenceHelper: SharedPreferenceHelper, status: String?) {
        val locale = sharedPreferenceHelper.samplePreference.language
        val url = buildWebsiteUrl("user/edd", locale)
        // This is true for null or any status other than "VERIFIED" or "PENDING". For example,
        // "REJECTED" gives true and "PENDING" gives false.
        val isFromEdd = status == null || !(status == "VERIFIED" || status == "PENDING")
        // The web view's auth intent: url, heading "", screenName, isAuthTokenRequired, hideHeader false.
        return activity.startActivity(WebViewActivity.createAuthIntent(activity, url, "", false).apply {
            putExtra("isFromEdd", isFromEdd)
        })
    }
}
