package app.stock.listeners

import android.view.View
import com.pellator.Pluang.ui.assets.stock.globalStock.StockSplitDetailsActivity
import com.pellator.Pluang.ui.profile.WebViewActivity

class StockSplitClickListener(private val activity: StockSplitDetailsActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when(action) {
            0 -> {
                // The FAQ URL comes from the remote config key, and the web view title is the
                // corporate action type. The title falls back to an empty string when no corporate
                // action is loaded yet.
                val url = activity.remoteConfigHelper.remoteConfig.getString("GSS_STOCK_SPLIT_FAQ")
                val response = activity.corporateAction
                activity.startActivity(
                    WebViewActivity.createIntent(
                        activity, url, response?.actionType ?: ""
                    )
                )
            }
            1 -> {
                activity.onBackPressed()
            }
            2 -> {
                activity.corporateAction?.buy?.amount
                // The buy quantity defaults to 0.0 when the corporate action or its buy leg is
                // missing.
                activity.openBuySell(
                    activity.corporateAction?.buy?.quantity ?: 0.0,
                    "BUY"
                )
            }
            3 -> {
                activity.corporateAction?.sell?.amount
                activity.openBuySell(
                    activity.corporateAction?.sell?.quantity ?: 0.0,
                    "SELL"
                )
            }
            else -> {
                activity.corporateAction?.sell?.amount
                activity.openBuySell(
                    activity.corporateAction?.sell?.quantity ?: 0.0,
                    "SELL"
                )
            }
        }
    }

}
