/*
 * Handles the buttons of ShareInputFragment's bottom sheets, chosen by caseId: review, open the
 * order-type info, continue the buy, or open the time-in-force web page. The two-argument
 * constructor takes the fragment first and fixes caseId to 0. Each branch applies to the companion
 * object, so every call inside goes through the fragment field.
 */
package app.stock.buysell

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockBuySellActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.ShareInputFragment
import com.pellator.Pluang.ui.profile.WebViewActivity

class ShareInputSheetClickListener (
    val dialog: BaseBottomSheetDialog,
    val fragment: ShareInputFragment,
    val caseId: Int
) : View.OnClickListener {

    constructor(fragment: ShareInputFragment, dialog: BaseBottomSheetDialog) : this(dialog, fragment, 0)

    override fun onClick(v: View?) {
        when (caseId) {
            0 -> ShareInputFragment.apply {
                // Review starts before the sheet is dismissed, unlike in the other cases.
                fragment.onReviewClicked()
                dialog.dismiss()

            }
            1 -> ShareInputFragment.apply {
                dialog.dismiss()
                // A non-market order looks for the STOP_LIMIT entry and a market order for LIMIT.
                // A host that is not GlobalStockBuySellActivity gets no call.
                val isLimitOrder = !fragment.isMarketOrder()

                // Passes the index of the matching order type to the host activity
                fragment.cryptoOrderTypesResponse?.orderTypes?.forEachIndexed { index, orderTypesModel ->
                    if (isLimitOrder) {
                        if(orderTypesModel.value.equals("STOP_LIMIT")){
                            (fragment.activity as? GlobalStockBuySellActivity)?.onInfoClick(index)
                        }
                    } else {
                        if(orderTypesModel.value.equals("LIMIT")){
                            (fragment.activity as? GlobalStockBuySellActivity)?.onInfoClick(index)
                        }
                    }
                }
            }
            2 -> ShareInputFragment.apply {
                dialog.dismiss()
                if (fragment.isMarketOrder()) {
                    fragment.navigateToBuyExitStrategy()
                } else {
                    fragment.handleBuyAction()
                }

            }
            else -> ShareInputFragment.apply {
                dialog.dismiss()
                // The web page opens only while the fragment has an activity; its URL is read from
                // remote config.
                fragment.activity?.let {
                    fragment.startActivity(
                        WebViewActivity.createIntent(
                            it,
                            fragment.remoteConfigHelper.remoteConfig.getString("CRYPTO_TIME_IN_FORCE_URL"),
                            ""
                        )
                    )
                }
            }
        }
    }

}
