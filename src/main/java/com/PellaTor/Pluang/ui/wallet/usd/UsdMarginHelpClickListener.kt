package com.pellator.Pluang.ui.wallet.usd

import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.profile.WebViewActivity

/**
 * The description of a margin confirmation row's info sheet opens its help page. Case 2 of the
 * merged app.usd.listeners.MultiActionClickListener (UsdMarginConfirmationActivity), moved here.
 */
class UsdMarginHelpClickListener(val primaryArg: Any?, val secondaryArg: Any?) : View.OnClickListener {

    override fun onClick(v: View?) {
        (secondaryArg as UsdMarginConfirmationActivity).also {
                val url = primaryArg as String
                    if (url.isNotEmpty()) {
                        it.startActivity(
                            WebViewActivity.createIntent(it, url, it.getString(R.string.help_centre_text))
                        )
                    }
        }
    }
}
