package app.clicklisteners

import android.view.View
import com.pellator.Pluang.ui.assets.stock.GlobalStockAnalysisFragment

class StockAnalysisLongClickListener(
    private val fragment: GlobalStockAnalysisFragment,
    private val variant: Int
) : View.OnLongClickListener {

    /**
     * Returning true consumes the long press. Variant 0 targets signals, 1 targets analyst rating,
     * and any other value targets the chart group.
     */
    override fun onLongClick(v: View): Boolean {
        when (variant) {
            0 -> fragment.toggleSections(fragment.viewModel.signalsState, false)
            1 -> fragment.toggleSections(fragment.viewModel.analystRatingState, false)
            else -> fragment.toggleSections(fragment.viewModel.chartGroupState, false)
        }
        return true
    }
}
