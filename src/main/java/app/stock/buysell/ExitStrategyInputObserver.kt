/*
 * The emitted Editable is ignored; on each change the fragment re-reads its own amount and stores
 * it, stop loss into priceDouble and take profit into feeDouble.
 */
package app.stock.buysell

import android.text.Editable
import androidx.lifecycle.Observer
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockExitStrategyFragment

class ExitStrategyInputObserver(
    val fragment: GlobalStockExitStrategyFragment,
    // 0 stores the stop loss amount, anything else the take profit amount
    val mode: Int
) : Observer<Editable> {
    override fun onChanged(it: Editable) {
        when (mode) {
            0 -> fragment.viewModel.priceDouble = fragment.getStopLossAmount()
            else -> fragment.viewModel.feeDouble = fragment.getTakeProfitAmount()
        }
    }
}
