package app.stock.buysell

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockNewLimitOrderFragment

/**
 * The place-order button of the limit price input's market price warning: case 1 of the merged
 * ClickDispatcher, lines unchanged.
 */
class LimitOrderConfirmClickListener(val target: Any?, val arg: Any?) : View.OnClickListener {

    override fun onClick(v: View?) {
        val dialog = target as BaseTwoButtonBottomSheetDialog
        val fragment = arg as GlobalStockNewLimitOrderFragment
        // The sheet closes before the confirmation runs, so that work starts with the
        // sheet already gone.
        dialog.dismiss()
        fragment.onDialogConfirmed()
    }
}
