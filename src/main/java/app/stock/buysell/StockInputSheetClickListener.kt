/*
 * Handles the buttons of GlobalStockInputFragment's bottom sheets, chosen by action, with the
 * two-argument constructor fixing action 0. The branches review the order, open the order-type
 * info or run the primary action. The remaining branches open a trading-hours or a time-in-force
 * web page.
 */
package app.stock.buysell

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockInputFragment
import com.pellator.Pluang.ui.profile.WebViewActivity

class StockInputSheetClickListener(
    val bottomSheetDialog: BaseBottomSheetDialog,
    val fragment: GlobalStockInputFragment,
    val action: Int
) : View.OnClickListener {

    constructor(fragment: GlobalStockInputFragment, bottomSheetDialog: BaseBottomSheetDialog) :
        this(bottomSheetDialog, fragment, 0)

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // MARKET and STOP go to the market review, LIMIT and STOP_LIMIT to the limit
                // review. Any other order type only dismisses the sheet, and review always runs
                // before dismissal.
                when (fragment.orderType) {
                    "MARKET", "STOP" -> {
                        fragment.reviewMarketOrder()
                    }
                    "LIMIT", "STOP_LIMIT" -> {
                        fragment.reviewOrder()
                    }
                }
                bottomSheetDialog.dismiss()
            }
            1 -> {
                bottomSheetDialog.dismiss()
                val isStopLimit = !fragment.isMarketOrder()
                // Each entry whose value is STOP_LIMIT for a non-market order, or LIMIT for a
                // market one, passes its index to onInfoClick.
                fragment.orderTypesResponse?.orderTypes?.forEachIndexed { index, it ->
                    if ((isStopLimit && it.value == "STOP_LIMIT") || (!isStopLimit && it.value == "LIMIT")) {
                        fragment.onInfoClick(index)
                    }
                }
            }
            2 -> {
                bottomSheetDialog.dismiss()
                fragment.onPrimaryActionClick()
            }
            3 -> {
                bottomSheetDialog.dismiss()
                // Nothing opens when the selected order type has no learn-more URL or the fragment
                // has no activity.
                fragment.selectedOrderType?.tradingHoursLearnMoreUrl?.let { learnMoreUrl ->
                    fragment.activity?.let { activity ->
                        fragment.startActivity(WebViewActivity.createIntent(activity, learnMoreUrl, ""))
                    }
                }
            }
            else -> {
                bottomSheetDialog.dismiss()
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
