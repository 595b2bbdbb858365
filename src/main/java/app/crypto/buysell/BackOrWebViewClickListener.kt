/*
 * Routes a click on the crypto buy/sell screen by the integer action given at construction: 0
 * triggers the activity's back handling, and any other value opens an authenticated web view for
 * the URL kept in shared preferences.
 */
package app.crypto.buysell

import android.view.View
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellNewActivity
import com.pellator.Pluang.ui.profile.WebViewActivity

class BackOrWebViewClickListener(
    val activity: CryptoBuySellNewActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                activity.onBackPressed()
            }

            else -> {
                activity.startActivity(
                    WebViewActivity.createAuthIntent(
                        activity,
                        activity.sharedPreferenceHelper.getWebViewUrl(),
                        "",
                        true
                    )
                )
            }
        }
    }
}
