/*
 * Handles long presses on the stock analysis screen: each variant picks one section's collapsed
 * flag from the view model and passes it, with false, to the fragment's toggleSections.
 */
package app.clicklisteners

import android.view.View
import com.pellator.Pluang.ui.assets.stock.GlobalStockAnalysisFragment

class StockAnalysisLongClickListener(
    private val fragment: GlobalStockAnalysisFragment,
    private val variant: Int
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        when (variant) {
            0 -> fragment.toggleSections(fragment.globalStockHomeViewModel.isSignalsCollapsed, false)
            1 -> fragment.toggleSections(fragment.globalStockHomeViewModel.isAnalystCollapsed, false)
            else -> fragment.toggleSections(fragment.globalStockHomeViewModel.isChartCollapsed, false)
        }
        // Returning true consumes the long press, so the view's normal click does not also fire.
        return true
    }
}
