/*
 * Handles the two buttons of a trading-hours bottom sheet on the stock input fragment, and either
 * way the sheet is dismissed last. Action 0 clears isSubmitting and unchecks one checkbox. Any
 * other action sets time in force to GOOD_TILL_CANCEL and moves focus to an input.
 */
package app.stock.buysell

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockInputFragment

class TradingHoursClickListener(
    private val fragment: GlobalStockInputFragment,
    private val useSecondOption: Boolean,
    private val dialog: BaseTwoButtonBottomSheetDialog,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(action) {
            0 -> {
                with(fragment) {
                    isSubmitting = false
                    // With useSecondOption set, the first checkbox is unchecked. Otherwise the
                    // second is unchecked and isSecondCheckBoxEnabled is cleared.
                    if (useSecondOption) {
                        isSubmitting = false
                        binding!!.firstCheckBox.isChecked = false
                    } else {
                        isSecondCheckBoxEnabled = false
                        binding!!.secondCheckBox.isChecked = false
                    }
                    dialog.dismiss()
                }
            }
            else -> {
                with(fragment) {
                    onTimeInForceChanged("GOOD_TILL_CANCEL")
                    // useSecondOption picks quantity focus, else price focus.
                    if (useSecondOption) {
                        toggleQuantityFocus()
                    } else {
                        togglePriceFocus()
                    }
                    dialog.dismiss()
                }
            }
        }
    }
}
