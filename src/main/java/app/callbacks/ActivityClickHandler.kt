/*
 * Handles taps on the crypto choose-wallet screen. Mode 0 hides the keyboard and then goes back,
 * and any other mode opens a web view screen at a URL read from remote config.
 */
package app.callbacks

import android.view.View
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoChooseWalletActivity
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.ui.profile.WebViewActivity

class ActivityClickHandler(
    val activity: CryptoChooseWalletActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                BaseAppCompatActivity.hideKeyboard(activity)
                activity.onBackPressed()
            }
            else -> {
                // The remote config string is passed as the second createIntent argument, and the
                // third argument is left empty.
                activity.startActivity(
                    WebViewActivity.createIntent(
                        activity,
                        activity.remoteConfigHelper.remoteConfig.getString("CRYPTO_SEND_FEE_URL"),
                        ""
                    )
                )
            }
        }
    }
}
