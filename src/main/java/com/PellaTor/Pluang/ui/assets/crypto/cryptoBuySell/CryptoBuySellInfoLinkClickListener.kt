package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell

import android.view.View
import com.pellator.Pluang.ui.profile.WebViewActivity

/**
 * The lite confirmation's fee info sheet: tapping its description opens the info's link. Case 4 of
 * the merged app.dialogs.ClickDispatcher2, whose other cases stay there.
 */
class CryptoBuySellInfoLinkClickListener(
    val target: Any?,
    val argument: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
                val activity = target as CryptoBuySellConfirmationLiteActivity
                val url = argument as String?
                if (url != null) {
                    activity.startActivity(WebViewActivity.createIntent(activity, url, ""))
                }
    }
}
