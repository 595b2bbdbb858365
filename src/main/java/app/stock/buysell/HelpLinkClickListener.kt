/*
 * Opens the help-centre web page, titled with the help_centre_text string, from the confirmation
 * fragment. The primary constructor is private. The two public constructors differ only in
 * argument order, and that order fixes the mode.
 */
package app.stock.buysell

import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockConfirmationFragment
import com.pellator.Pluang.ui.profile.WebViewActivity

// mode 0: open only when the fragment is attached to an activity; mode 1: open only for a non-empty url
class HelpLinkClickListener private constructor(
    val mode: Int,
    val url: String,
    val fragment: GlobalStockConfirmationFragment
) : View.OnClickListener {

    /**
     * Fragment first, url second selects mode 0.
     */
    constructor(fragment: GlobalStockConfirmationFragment, url: String) : this(0, url, fragment)

    /**
     * Url first, fragment second selects mode 1.
     */
    constructor(url: String, fragment: GlobalStockConfirmationFragment) : this(1, url, fragment)

    override fun onClick(view: View?) {
        when (mode) {
            0 -> fragment.activity?.let { activity ->
                fragment.startActivity(
                    WebViewActivity.createIntent(activity, url, fragment.getString(R.string.help_centre_text))
                )
            }
            else -> if (url.isNotEmpty()) {
                // This path does not check for an activity and passes fragment.activity as it is.
                fragment.startActivity(
                    WebViewActivity.createIntent(fragment.activity, url, fragment.getString(R.string.help_centre_text))
                )
            }
        }
    }

}
