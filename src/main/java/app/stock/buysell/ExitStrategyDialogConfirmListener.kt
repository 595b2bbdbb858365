/*
 * Handles a button on a two-button bottom sheet about exit strategy by writing flags and checkbox
 * states back into the shared fragment, then closing the sheet. The mode decides whether the
 * choice is undone or applied. The isPrimary flag picks which of the two exit options is affected.
 */
package app.stock.buysell

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockExitStrategyFragment

class ExitStrategyDialogConfirmListener(
    val fragment: GlobalStockExitStrategyFragment,
    val isPrimary: Boolean,
    val dialog: BaseTwoButtonBottomSheetDialog,
    // 0 clears the selection, anything else applies it
    val mode: Int
) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // showStopLoss is cleared on both paths; isPrimary only decides which other flag
                // and which checkbox are reset.
                fragment.showStopLoss = false
                if (isPrimary) {
                    fragment.showTakeProfit = false
                    fragment.binding!!.takeProfitCheckBox.isChecked = false
                }else{
                    fragment.showTimeInForce = false
                    fragment.binding!!.stopLossCheckBox.isChecked = false

                }
                dialog.dismiss()
            }
            else -> {
                // Applying switches the fragment to regular hours before toggling the chosen exit
                // option, and only then dismisses the sheet.
                fragment.selectRegularHours()
                if (isPrimary) {
                    fragment.toggleTakeProfit()
                } else {
                    fragment.toggleStopLoss()
                }
                dialog.dismiss()
            }
        }
    }
}
