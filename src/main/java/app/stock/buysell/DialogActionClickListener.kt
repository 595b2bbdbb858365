/*
 * Reports a tap on a fractional order dialog's button to the helper's listener and then closes the
 * dialog. Action 0 sends the cancel event id and any other value sends the continue id. Both send
 * a bundle that carries isStopLossClicked.
 */
package app.stock.buysell

import android.os.Bundle
import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockBuySellDialogHelper

class DialogActionClickListener(
    val isStopLossClicked: Boolean,
    val helper: GlobalStockBuySellDialogHelper,
    val dialog: BaseTwoButtonBottomSheetDialog,
    val action: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val bundle = Bundle()
                bundle.putBoolean("isStopLossClicked", isStopLossClicked)
                // The dialog is dismissed even when no listener is set, because the ?. call is
                // then simply skipped.
                helper.dialogListener?.onActionWithBundle(bundle, "id_click_fractional_cancel")
                dialog.dismiss()
            }
            else -> {
                val bundle = Bundle()
                bundle.putBoolean("isStopLossClicked", isStopLossClicked)
                helper.dialogListener?.onActionWithBundle(bundle, "id_click_fractional_continue")
                dialog.dismiss()
            }
        }
    }
}
