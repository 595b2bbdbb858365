package com.pellator.Pluang.ui.profile.identityVerification

import android.app.Activity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.utils.webViewKit.buildWebsiteUrl
import com.pellator.data.sharedpreference.SharedPreferenceHelper
import helpers.createIntentWithExtra

object AdditionalVerification {

    fun openEddVerification(activity: Activity, sharedPreferenceHelper: SharedPreferenceHelper, status: String?) {
        val locale = sharedPreferenceHelper.samplePreference.language
        val url = "user/edd".buildWebsiteUrl(locale)
        // isFromEdd is true for null or any status other than VERIFIED or PENDING, so "REJECTED"
        // gives true and "PENDING" gives false.
        val isFromEdd = status == null || !(status == "VERIFIED" || status == "PENDING")
        return activity.startActivity(activity.createIntentWithExtra(WebViewActivity::class.java, "url", url).apply {
            putExtra("heading", "")
            putExtra("screenName", activity.javaClass.simpleName)
            putExtra("isAuthTokenRequired", true)
            putExtra("hideHeader", false)
            putExtra("isFromEdd", isFromEdd)
        })
    }
}
