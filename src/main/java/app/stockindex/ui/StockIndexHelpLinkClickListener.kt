package app.stockindex.ui

import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.stockIndex.buySellScreen.StockIndexBuySellConfirmationActivity
import com.pellator.Pluang.ui.profile.WebViewActivity

/**
 * Kind 5 of the merged click dispatcher app.stock.buysell.ClickDispatcher (the stock index order
 * confirmation's help link in its fee sheet), lines unchanged, taken out so that
 * app.stockindex.ui.StockIndexClickListener does not wait for the screens of the dispatcher's other kinds.
 */
class StockIndexHelpLinkClickListener(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val arg: Any?
) : View.OnClickListener {

    /**
     * Fixes kind 5 with the URL as arg and the activity as target.
     */
    constructor(url: String, activity: StockIndexBuySellConfirmationActivity) : this(5, activity, url)

    override fun onClick(view: View?) {
        when (kind) {
            5 -> {
                val url = arg as String
                val activity = target as StockIndexBuySellConfirmationActivity
                // An empty help URL opens nothing.
                if (url.length != 0) {
                    activity.startActivity(
                        WebViewActivity.createIntent(activity, url, activity.getString(R.string.help_centre_text))
                    )
                }
            }
        }
    }
}
