/*
 * Opens a help web page from a bottom sheet by dismissing the sheet first and then starting a
 * WebViewActivity with an empty title. The trading-hours page address comes from the view model's
 * order types. The other page's address is read from remote config on each click.
 */
package app.stock.buysell

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockExitStrategyFragment
import com.pellator.Pluang.ui.profile.WebViewActivity

class ExitStrategyLearnMoreListener(
    val dialog: BaseBottomSheetDialog,
    val fragment: GlobalStockExitStrategyFragment,
    // 0 opens the trading hours page, anything else the time in force page
    val mode: Int
) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                dialog.dismiss()
                // If the order types or their url are null, or the fragment has no activity, the
                // sheet still closes but nothing opens.
                fragment.viewModel.orderTypes?.tradingHoursLearnMoreUrl?.let {
                    fragment.activity?.let { activity ->
                        fragment.startActivity(WebViewActivity.createIntent(activity,it,""))
                    }
                }
            }
            else -> {
                dialog.dismiss()
                // No url check is made here; only a missing activity stops the launch.
                fragment.activity?.let { activity ->
                    fragment.startActivity(
                        WebViewActivity.createIntent(
                            activity,
                            fragment.remoteConfigHelper.remoteConfig.getString("CRYPTO_TIME_IN_FORCE_URL"),
                            ""
                        )
                    )
                }
            }
        }
    }

}
