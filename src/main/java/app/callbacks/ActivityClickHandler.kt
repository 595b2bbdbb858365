package app.callbacks

import android.view.View
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoChooseWalletActivity
import com.pellator.Pluang.ui.profile.WebViewActivity

class ActivityClickHandler(
    val activity: CryptoChooseWalletActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // The keyboard is hidden before going back.
                activity.hideKeyboard()
                activity.onBackPressed()
            }
            else -> {
                // The page URL comes from the config key CRYPTO_SEND_FEE_URL. The third argument
                // is an empty string.
                activity.startActivity(
                    WebViewActivity.createIntent(
                        activity,
                        activity.eventHelper.config.getString("CRYPTO_SEND_FEE_URL"),
                        ""
                    )
                )
            }
        }
    }
}
