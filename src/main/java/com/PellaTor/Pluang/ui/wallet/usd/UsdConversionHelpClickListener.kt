package com.pellator.Pluang.ui.wallet.usd

import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.profile.WebViewActivity

/**
 * The fee sheet's description on the conversion screen opens the help page. Case 0 of the merged
 * app.usd.listeners.MultiActionClickListener (UsdIdrConversionActivity), moved here.
 */
class UsdConversionHelpClickListener(val primaryArg: Any?, val secondaryArg: Any?) : View.OnClickListener {

    override fun onClick(v: View?) {
        (secondaryArg as UsdIdrConversionActivity).also {
                val url = primaryArg as String
                    // An empty URL is ignored, so the click does nothing instead of opening a
                    // blank web page.
                    if (url.isNotEmpty()) {
                        it.startActivity(
                            WebViewActivity.createIntent(it, url, it.getString(R.string.help_centre_text))
                        )
                    }
        }
    }
}
