/*
 * Applies a choice from the time-in-force bottom sheet to the stock input fragment. It shows one
 * check image and hides the other, copies the chosen option's tag and display value into the
 * fragment and refreshes the dropdown text. It then restarts quantity input and closes the sheet.
 * Action 0 picks the first entry of timeInForceOptions, and any other value picks the second.
 */
package app.stock.buysell

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockInputFragment

class TimeInForceOptionClickListener(
    private val shownView: AppCompatImageView?,
    private val hiddenView: AppCompatImageView?,
    private val fragment: GlobalStockInputFragment,
    private val dialog: BaseBottomSheetDialog,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(action) {
            0 -> {
                with(fragment) {
                    shownView?.visibility = View.VISIBLE
                    hiddenView?.visibility = View.GONE
                    // A null options list leaves both fields null, and an empty list makes get(0)
                    // throw.
                    currencyCode = timeInForceOptions?.get(0)?.tag
                    defaultTimeInForceDisplayValue = timeInForceOptions?.get(0)?.displayValue
                    binding!!.tvTimeInForceValue.tvDropDown.text = defaultTimeInForceDisplayValue
                    // Quantity reset and watcher setup run after the new option is stored, so both
                    // see it.
                    resetQuantityInput()
                    initQuantityTextWatcher()
                    dialog.dismiss()
                }
            }
            else -> {
                with(fragment) {
                    shownView?.visibility = View.VISIBLE
                    hiddenView?.visibility = View.GONE
                    // This path needs at least two options, or get(1) throws.
                    currencyCode = timeInForceOptions?.get(1)?.tag
                    defaultTimeInForceDisplayValue = timeInForceOptions?.get(1)?.displayValue
                    binding!!.tvTimeInForceValue.tvDropDown.text = defaultTimeInForceDisplayValue
                    resetQuantityInput()
                    initQuantityTextWatcher()
                    dialog.dismiss()
                }
            }
        }
    }
}
