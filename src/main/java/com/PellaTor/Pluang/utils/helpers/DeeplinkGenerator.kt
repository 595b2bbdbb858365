/*
 * Builds AppsFlyer share links for assets and shares asset text through the system chooser.
 * generateDeeplink adds the caller's map and the deeplink as link parameters, may log an
 * asset-share event, and delivers the result later through deeplinkLiveData. On failure it falls
 * back to a home page link read from remote config. Callers must observe that LiveData to receive
 * the link. shareAsset is separate and sends formatted text, with or without a referral code.
 */
package com.pellator.Pluang.utils.helpers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.PellaTor.R
import com.appsflyer.AppsFlyerLib
import com.appsflyer.share.LinkGenerator
import com.appsflyer.share.ShareInviteHelper
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.events.EventHelper
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.data.remoteConfig.FirebaseRemoteConfigHelper
import org.json.JSONException
import org.json.JSONObject

object DeeplinkGenerator {
    /**
     * Set from the link callbacks with postValue, so it can be updated from any thread. It
     * receives null when the remote config fallback cannot be parsed.
     */
    val deeplinkLiveData = MutableLiveData<String>()

    /**
     * The latest request. AppsFlyer answers every earlier request again, each to its own listener, when a new one
     * comes while it cannot reach its servers; only the latest request's answer is handed on, so that a page does
     * not share the link another page asked for.
     */
    @Volatile
    private var latestRequest = 0

    /**
     * A null context does nothing: no request number is taken and nothing is posted.
     */
    fun generateDeeplink(context: Context?, deeplink: String?, eventHelper: EventHelper, remoteConfigHelper: FirebaseRemoteConfigHelper, map: HashMap<String, String>) {
        if (context != null) {
            // The number is taken before the asynchronous call and captured by the listener below,
            // so each callback can compare it with the newest number.
            val request = ++latestRequest
            val linkGenerator = ShareInviteHelper.generateInviteUrl(context)

            // Setting the user invite URL to the link associated with the template ID.
            AppsFlyerLib.getInstance().setAppInviteOneLink(context.getString(R.string.appflyers_deeplink_template_id))

            // An empty map skips both the extra parameters and the share event.
            if (map.isNotEmpty()) {
                // Loop over all the keys to add them as parameters.
                for ((key, value) in map) {
                    linkGenerator.addParameter(key, value)
                }

                val shareType = "asset_share_click"
                // The share event is sent only when the map holds both the assetClass and name
                // keys.
                if (map.containsKey("assetClass") && map.containsKey("name")) {
                    eventHelper.trackEventWithParamsAndBundle(shareType,
                        hashMapOf<String, Any>(EventTracker.keyAssetClass to map["assetClass"].toString(), "asset_name" to map["name"].toString()),
                        Bundle().apply {
                            putString(EventTracker.keyAssetClass, map["assetClass"].toString())
                            putString("asset_name", map["name"].toString())
                        })
                }
            }

            // Adding the deeplink to be launched
            linkGenerator.addParameter("af_dp", deeplink)
            linkGenerator.addParameter("is_retargeting", "true")
            // af_dp and deep_link_value both carry the same deeplink, which may be null.
            linkGenerator.addParameter("deep_link_value", deeplink)
            // Generating the invite URL in one's link.
            linkGenerator.generateLink(context, object : LinkGenerator.ResponseListener {
                override fun onResponse(deeplinkValue: String) {
                    // An answer to a request that a newer one has replaced is dropped without
                    // being posted.
                    if (request != latestRequest) return
                    deeplinkLiveData.postValue(deeplinkValue)
                    deeplinkLiveData.toString()
                }

                override fun onResponseError(s: String) {
                    if (request != latestRequest) return
                    // Falls back to the home page deeplink from remote config.
                    val defaultLink = remoteConfigHelper.remoteConfig.getString("HOME_PAGE_DEEPLINK")
                    // Expects remote config JSON with a "deeplink" object holding a "release"
                    // string. Any parse failure leaves this null, and null is still posted so
                    // observers learn the request ended.
                    var deeplinkUrl: String? = null
                    try {
                        val jsonObject = JSONObject(defaultLink)
                        val deeplinkObject = jsonObject.getJSONObject("deeplink")
                        deeplinkUrl = deeplinkObject.getString("release")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    deeplinkLiveData.postValue(deeplinkUrl)
                    // The AppsFlyer error text is logged as a generic exception event after the
                    // fallback is posted.
                    eventHelper.trackContentDescription("exception_generic", s)
                }
            })
        }
    }

    /**
     * Needs both symbol and name; without them nothing is shared and no toast appears.
     */
    fun shareAsset(activity: BaseActivity<*>, symbol: String?, name: String?, referral: String?, isRefEnable: Boolean) {
        if (symbol == null || name == null)
            return

        try {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND

            var shareMessage: String
            // The referral text is used only when referrals are enabled and a non-empty code
            // exists. Its format gets symbol, name, referral and a fixed store link, while the
            // other text gets the same arguments without the referral.
            if (isRefEnable && !referral.isNullOrEmpty()) {
                shareMessage = activity.getString(R.string.asset_share_text)
                shareMessage = String.format(shareMessage, symbol, name, referral, "https://play.google.com/store/apps/details?id=com.PellaTor")
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            } else {
                shareMessage = activity.getString(R.string.asset_share_without_referral_text)
                shareMessage = String.format(shareMessage, symbol, name, "https://play.google.com/store/apps/details?id=com.PellaTor")
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            }

            sendIntent.type = "text/plain"
            activity.startActivity(Intent.createChooser(sendIntent, activity.getString(R.string.share_via_text)))

        } catch (e: Exception) {
            ErrorLogger.getInstance().logException(e)
            Toast.makeText(activity, activity.getString(R.string.no_app_for_this_function), Toast.LENGTH_SHORT).show()
        }
    }

}
