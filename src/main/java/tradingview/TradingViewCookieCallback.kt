/*
 * Sets two cookies in a chain before the TradingView page loads, since each setCookie call reports
 * back through a ValueCallback. Mode 0 gets the CookieManager as payload and sets the token
 * cookie. A UserIdCookieCallback then sets the user id cookie and creates a mode 1 instance with
 * the url as payload, which loads the page. The payload's type must match the mode, or the cast
 * fails.
 */
package tradingview

import android.webkit.CookieManager
import android.webkit.ValueCallback
import com.pellator.Pluang.ui.assets.crypto.TradingViewActivity

class TradingViewCookieCallback(
    private val activity: TradingViewActivity,
    private val payload: Any,
    private val mode: Int
) : ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean?) {
        // The Boolean result is ignored, so the next step runs whether or not the cookie was
        // stored.
        when (mode) {
            0 -> {
                // Set the token cookie first; the user id cookie follows in its callback
                val cookieManager = payload as CookieManager
                val url = activity.url
                // With no url, no cookies are set and this chain never loads the page.
                if (url != null) {
                    val cookieSetValue = "pluangToken=${activity.sharedPreferenceHelper.samplePreference.getAccessToken()}"
                    cookieManager.setCookie(url, cookieSetValue, UserIdCookieCallback(cookieManager, url, activity))
                }
            }
            else -> {
                // Cookies are in place, load the page
                val url = payload as String
                activity.binding.webView.loadUrl(url)
            }
        }
    }
}
