/*
 * Handles fee info clicks, where kind decides how the two untyped constructor values are cast.
 * Kind 0 treats them as an Info and the hosting FeeAndTaxesActivity, and any other kind treats
 * them as a BrivaBexInnerAdapter and a FeeTypes. Values of the wrong type for the kind make the
 * cast throw on click.
 */
package brivabex

import android.view.View
import com.pellator.Pluang.ui.community.fee.FeeAndTaxesActivity
import com.pellator.Pluang.ui.community.fee.BrivaBexInnerAdapter
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.domain.model.influnencer.FeeTypes
import com.pellator.domain.model.influnencer.Info

class FeeInfoClickListener(
    private val kind: Int,
    private val data: Any,
    private val extra: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val info = data as Info
                val activity = extra as FeeAndTaxesActivity
                // Only web view links are opened here
                if (info.link?.clickAction?.type == "WEBVIEW") {
                    activity.startActivity(
                        WebViewActivity.createIntent(activity, info.link?.clickAction?.target, "")
                    )
                }
            }
            else -> {
                val adapter = data as BrivaBexInnerAdapter
                val types = extra as FeeTypes
                // A FeeTypes with null info makes the click do nothing.
                types.info?.let { adapter.onInfoClick(it) }
            }
        }
    }
}
