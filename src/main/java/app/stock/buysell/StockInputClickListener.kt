/*
 * Routes taps on the stock input screen by mode. Mode 0 forwards to the fragment's switch handler,
 * and the other modes tick the stop-loss or take-profit checkbox and move focus into the matching
 * value or percentage field.
 */
package app.stock.buysell

import android.view.View
import androidx.core.view.isVisible
import com.PellaTor.databinding.FragmentStockInputBinding
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockInputFragment

class StockInputClickListener(
    val fragment: GlobalStockInputFragment,
    val binding: FragmentStockInputBinding,
    val mode: Int
) : View.OnClickListener {
    /**
     * Takes the same arguments in reversed order and always builds the mode-0 (switch) listener.
     */
    constructor(binding: FragmentStockInputBinding, fragment: GlobalStockInputFragment) : this(
        fragment,
        binding,
        0
    )

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // The tap is ignored while the switch icon is hidden.
                if (binding.ivSwitch.isVisible) {
                    fragment.onSwitchClicked()
                }
            }
            1, 2 -> {
                // While a limit amendment is pending the checkbox is left as it is, but focus
                // still moves to the stop-loss field.
                if (!fragment.isLimitAmendPending) {
                    binding.firstCheckBox.isChecked = true
                }
                binding.etStopLossValue.editText.requestFocus()
            }
            3, 4 -> {
                if (!fragment.isLimitAmendPending) {
                    binding.firstCheckBox.isChecked = true
                }
                binding.etStopLossPer.editText.requestFocus()
            }
            5, 6 -> {
                // The take-profit modes check isAmendmentPending, not isLimitAmendPending.
                if (!fragment.isAmendmentPending) {
                    binding.secondCheckBox.isChecked = true
                }
                binding.etTakeProfitValue.editText.requestFocus()
            }
            7 -> {
                if (!fragment.isAmendmentPending) {
                    binding.secondCheckBox.isChecked = true
                }
                binding.etTakeProfitPer.editText.requestFocus()
            }
            else -> {
                if (!fragment.isAmendmentPending) {
                    binding.secondCheckBox.isChecked = true
                }
                binding.etTakeProfitPer.editText.requestFocus()
            }
        }
    }
}
