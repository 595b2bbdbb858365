/*
 * Forwards a Graph request's outcome to a GraphMeRequestWithCacheCallback: a response error sends
 * its exception to onFailure, otherwise the JSON goes to onSuccess.
 */
package app.social

import com.facebook.FacebookRequestError
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.ProfileInformationCache
import com.facebook.internal.Utility

class ProfileCacheCallback(
    val callback: Utility.GraphMeRequestWithCacheCallback,
    val accessToken: String
) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        val error: FacebookRequestError? = response.error
        if (error != null) {
            this.callback.onFailure(error.exception)
        } else {
            // checkNotNull throws IllegalStateException when a response has neither error nor JSON
            // body, so neither callback runs.
            val userInfo = checkNotNull(response.jsonObject)
            // Cache the profile under its access token before handing it on.
            ProfileInformationCache.putProfileInformation(this.accessToken, userInfo)
            this.callback.onSuccess(userInfo)
        }
    }
}
