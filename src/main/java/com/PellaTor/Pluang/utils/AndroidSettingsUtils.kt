/*
 * Reads the remote config value "ANDROID_SETTINGS" as JSON, maps it onto AndroidSettingsData with
 * Gson, and checks whether the installed app's version code is in its beta versions list. The
 * give-feedback check combines that result with a non-empty feedback URL.
 */
package com.pellator.Pluang.utils

import android.content.pm.PackageInfo
import com.pellator.Pluang.MainApplication
import com.pellator.data.remoteConfig.FirebaseRemoteConfigHelper
import com.pellator.domain.model.synoRio.AndroidSettingsData
import com.google.gson.Gson
import org.json.JSONObject

object AndroidSettingsUtils {

    @JvmStatic
    fun isBetaVersion(remoteConfigHelper: FirebaseRemoteConfigHelper): Boolean {

        // Only the package lookup below is inside the try, so a remote value that is not valid
        // JSON throws out of this method.
        val settingsJson =
            JSONObject(remoteConfigHelper.remoteConfig.getString("ANDROID_SETTINGS"))
        val settings =
            Gson().fromJson(settingsJson.toString(), AndroidSettingsData::class.java)
        val betaVersions = settings.betaVersions


        val pInfo: PackageInfo?
        var versionCode = 0
        try {
            pInfo = MainApplication.instance.packageManager
                .getPackageInfo(MainApplication.instance.packageName, 0)
            versionCode = pInfo.versionCode
        } catch (e: Exception) {
            ErrorLogger.getInstance().logException(e)
            e.toString()
        }
        // The match is by string, so version code 125 matches only an entry written exactly as
        // "125".
        return betaVersions.contains(versionCode.toString())
    }

    /** The give-feedback row is offered on beta versions while a feedback link is set. */
    @JvmStatic
    fun shouldShowGiveFeedback(remoteConfigHelper: FirebaseRemoteConfigHelper): Boolean =
        remoteConfigHelper.betaFeedbackUrl.isNotEmpty() && isBetaVersion(remoteConfigHelper)
}
