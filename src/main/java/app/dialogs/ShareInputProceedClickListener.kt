package app.dialogs

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.ShareInputFragment

/**
 * The proceed button of the share input's action-needed sheet (GlobalStockShareInputObserver):
 * remembers whether the sheet is to be shown again and goes on with the order. Case 28 of the
 * merged app.dialogs.ActionClickListener, moved here.
 */
class ShareInputProceedClickListener(val firstArg: Any?, val secondArg: Any?, val thirdArg: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
                val bottomDialog = firstArg as BaseBottomSheetDialog
                val fragment = secondArg as ShareInputFragment
                val isCheckBoxChecked = thirdArg as BooleanArray
                bottomDialog.dismiss()
                fragment.sharedPreferenceHelper.samplePreference.setBooleanValue("is_show_action_needed_for_balance_gss", isCheckBoxChecked[0])
                // MARKET always goes to the exit strategy step and STOP always to the buy action.
                // LIMIT and STOP_LIMIT choose between them by the amend flow flag. Unknown types
                // do nothing after the sheet is gone.
                if (fragment.orderType == "MARKET") {
                    fragment.navigateToBuyExitStrategy()
                } else if (fragment.orderType == "STOP") {
                    fragment.handleBuyAction()
                } else if (fragment.orderType == "LIMIT" || fragment.orderType == "STOP_LIMIT") {
                    if (fragment.isAmendLimitOrder) {
                        fragment.navigateToBuyExitStrategy()
                    } else {
                        fragment.handleBuyAction()
                    }
                }
    }
}
