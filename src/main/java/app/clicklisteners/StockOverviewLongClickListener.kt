/*
 * Handles long presses on section headers: each instance holds an action code that selects which
 * collapsed flag from the view model is passed to the fragment's toggleAllSections. The numbering
 * is separate from the click listener's: here 0 means recurring-add, while there 0 means user
 * position. Any code above 9, or any negative code, uses the recommendation flag.
 */
package app.clicklisteners

import android.view.View
import com.pellator.Pluang.ui.assets.stock.StockOverviewFragment

class StockOverviewLongClickListener(private val fragment: StockOverviewFragment, private val action:Int): View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {

        when (action){
            0 -> fragment.toggleAllSections(fragment.globalStockHomeViewModel.isRecurringAddCollapsed)
            1 -> fragment.toggleAllSections(fragment.globalStockHomeViewModel.isRecurringCollapsed)
            2 -> fragment.toggleAllSections(fragment.globalStockHomeViewModel.isTechnicalsCollapsed)
            3 -> fragment.toggleAllSections(fragment.globalStockHomeViewModel.isUserPositionCollapsed)
            4 -> fragment.toggleAllSections(fragment.globalStockHomeViewModel.analystRatingCollapsed)
            5 -> fragment.toggleAllSections(fragment.globalStockHomeViewModel.isOpenPositionCollapsed)
            6 -> fragment.toggleAllSections(fragment.globalStockHomeViewModel.isNewsCollapsed)
            7 -> fragment.toggleAllSections(fragment.globalStockHomeViewModel.isAboutCollapsed)
            8 -> fragment.toggleAllSections(fragment.globalStockHomeViewModel.isPerformanceCollapsed)
            9 -> fragment.toggleAllSections(fragment.globalStockHomeViewModel.isKeyStatsCollapsed)
            else -> fragment.toggleAllSections(fragment.globalStockHomeViewModel.isRecommendationCollapsed)
        }
        // Returning true consumes the long press, so the view's click listener does not also fire
        // when the finger lifts.
        return true
    }

}
