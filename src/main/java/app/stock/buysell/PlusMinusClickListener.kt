/*
 * Forwards a click to the fragment's adjustPriceByStep for the given text field, passing true when
 * action is 0.
 */
package app.stock.buysell

import android.view.View
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockInputFragment
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomPlusMinusEditText

class PlusMinusClickListener(
    val fragment: GlobalStockInputFragment,
    val text: CustomPlusMinusEditText,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any action other than 0, not just one value, passes false.
        when (action) {
            0 -> {
                fragment.adjustPriceByStep(text, true)
            }
            else -> {
                fragment.adjustPriceByStep(text, false)
            }
        }
    }
}
