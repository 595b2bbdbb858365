/*
 * Checks one of the two exit-strategy checkboxes on click, guarded by a view model flag. Take
 * profit is checked only while isFirstLoad is false, and stop loss only while isLoading is false.
 * The click never unchecks a box.
 */
package app.stock.buysell

import android.view.View
import com.PellaTor.databinding.FragmentGlobalStockExitStrategyBinding
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockExitStrategyFragment

class ExitStrategyToggleListener(
    val fragment: GlobalStockExitStrategyFragment,
    val binding: FragmentGlobalStockExitStrategyBinding,
    // 0 checks the take profit box, anything else the stop loss box
    val mode: Int
) :
    View.OnClickListener {

    override fun onClick(view: android.view.View?) {
        when (mode) {
            // run makes the view model the receiver, so the flag names resolve against it.
            0 -> fragment.viewModel.run {
                if (!isFirstLoad) {
                    binding.takeProfitCheckBox.isChecked = true
                }
            }
            else -> fragment.viewModel.run {
                if (!isLoading) {
                    binding.stopLossCheckBox.isChecked = true
                }
            }
        }
    }
}
