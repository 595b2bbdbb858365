/*
 * Tells the helper's listener which info sheet was dismissed. Mode 0 reports the intraday info
 * event and any other mode reports the leverage info event; with no listener set, nothing happens.
 */
package app.stock.buysell

import android.content.DialogInterface
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockBuySellDialogHelper

class DialogDismissListener : DialogInterface.OnDismissListener {

    val helper: GlobalStockBuySellDialogHelper
    val mode: Int

    constructor(
        helper: GlobalStockBuySellDialogHelper,
        mode: Int
    ) {
        this.helper = helper
        this.mode = mode
    }

    override fun onDismiss(dialog: DialogInterface?) {
        when (mode) {
            0 -> helper.dialogListener?.onAction("id_dismiss_intraday_info")
            else -> helper.dialogListener?.onAction("id_dismiss_leverage_info")
        }
    }
}
