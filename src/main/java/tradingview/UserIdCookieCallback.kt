/*
 * Forms the middle link of the cookie chain: it sets the user id cookie for the url the token
 * cookie used. Once that finishes, it passes the same url to a mode 1 TradingViewCookieCallback,
 * which loads the page. The result value is ignored.
 */
package tradingview

import android.webkit.CookieManager
import android.webkit.ValueCallback
import com.pellator.Pluang.ui.assets.crypto.TradingViewActivity

class UserIdCookieCallback(
    private val cookieManager: CookieManager,
    private val url: String,
    private val activity: TradingViewActivity
) : ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean?) {
        val cookieSetValue = "pluangUserId=${activity.sharedPreferenceHelper.samplePreference.getUserId()}"
        cookieManager.setCookie(url, cookieSetValue, TradingViewCookieCallback(activity, url, 1))
    }
}
