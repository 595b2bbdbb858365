package app.wallet.click

import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.wallet.IdrMarginConversionActivity

// The link in the fee info sheet of the IDR margin conversion: kind 9 of the merged class
// WalletClickHandler, taken out of it so that the conversion screen does not wait for every
// wallet screen that WalletClickHandler's other kinds act on.
class FeeInfoLinkClickHandler(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            9 -> {
                val url = target as String
                val activity = payload as IdrMarginConversionActivity
                // An empty URL does nothing, and no screen opens.
                if (url.isNotEmpty()) activity.startActivity(
                    WebViewActivity.createIntent(
                        activity,
                        url,
                        activity.getString(R.string.help_centre_text)
                    )
                )
            }
        }
    }
}
