/*
 * Handles clicks on the fee and taxes screen: kind 0 opens a web view page whose URL comes from
 * remote config, and any other kind acts as back navigation.
 */
package brivabex

import android.view.View
import com.pellator.Pluang.ui.community.fee.FeeAndTaxesActivity
import com.pellator.Pluang.ui.profile.WebViewActivity

class FeeAndTaxesClickListener(
    private val kind: Int,
    private val activity: FeeAndTaxesActivity,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The URL is read from the FEE_URL key on every click rather than kept in this
                // listener.
                activity.startActivity(
                    WebViewActivity.createHeaderIntent(
                        activity,
                        activity.remoteConfigHelper.remoteConfig.getString("FEE_URL"),
                        false,
                    )
                )
            }
            else -> {
                activity.onBackPressed()
            }
        }
    }
}
