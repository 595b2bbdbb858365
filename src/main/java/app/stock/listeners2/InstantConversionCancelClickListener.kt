package app.stock.listeners2

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockBuySellDialogHelper

/**
 * Case 28 of the merged app.click.DispatchingClickListener (the US stock order screen's
 * action-needed sheet, its edit button), lines unchanged; the merged listener stays out with the
 * other parts' screens.
 */
class InstantConversionCancelClickListener(val target: Any, val payload: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
                val dialog = target as BaseBottomSheetDialog
                val helper = payload as GlobalStockBuySellDialogHelper
                dialog.dismiss()
                // The cancel action is reported with a null bundle, and only when dialogListener
                // is set.
                helper.dialogListener?.onActionWithBundle(
                    null,
                    "id_click_cancel_instant_conversion"
                )
    }
}
