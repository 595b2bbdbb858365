/*
 * Returns the customer care email or phone by parsing the remote config CUSTOMER_CARE_DETAILS
 * string as a JSON object on every call.
 */
package com.pellator.Pluang.utils.webViewKit

import com.pellator.data.remoteConfig.FirebaseRemoteConfigHelper
import org.json.JSONObject

object CustomerCareUtil {

    @JvmStatic
    fun customerCareEmail(remoteConfigHelper: FirebaseRemoteConfigHelper): String {
        val config = remoteConfigHelper.remoteConfig
        // Malformed JSON or a missing field throws JSONException, so no default value is ever
        // returned.
        val customerObject = JSONObject(config.getString("CUSTOMER_CARE_DETAILS"))
        return customerObject.getString("email")
    }

    @JvmStatic
    fun customerCarePhone(remoteConfigHelper: FirebaseRemoteConfigHelper): String {
        val config = remoteConfigHelper.remoteConfig
        val customerObject = JSONObject(config.getString("CUSTOMER_CARE_DETAILS"))
        return customerObject.getString("phone")
    }
}
