/*
 * Routes clicks from two bottom-sheet buttons through one listener, whose action code comes from
 * which public constructor is used. Both constructors take the same two types in swapped order, so
 * argument order alone picks the behaviour. Each click dismisses the dialog and sends an event id
 * to the helper's dialogListener, if set.
 */
package app.stock.buysell

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockBuySellDialogHelper

/**
 * Private, so action can only be 0 or 1.
 */
class BuySellDialogClickListener private constructor(
    val helper: GlobalStockBuySellDialogHelper,
    val baseDialog: BaseTwoButtonBottomSheetDialog,
    val action: Int
) : View.OnClickListener {

    // Insufficient-wallet button
    constructor(baseDialog: BaseTwoButtonBottomSheetDialog, helper: GlobalStockBuySellDialogHelper) :
        this(helper, baseDialog, 0)

    // Decimal fractional continue button
    constructor(helper: GlobalStockBuySellDialogHelper, baseDialog: BaseTwoButtonBottomSheetDialog) :
        this(helper, baseDialog, 1)

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                baseDialog.dismiss()
                helper.dialogListener?.onActionWithBundle(null, "id_click_insufficient_wallet")
            }
            else -> {
                // Unlike action 0, this notifies before dismissing.
                helper.dialogListener?.onActionWithBundle(null, "id_click_decimal_fractional_continue")
                baseDialog.dismiss()
            }
        }
    }
}
