package app.clicklisteners

import android.view.View
import com.pellator.Pluang.ui.assets.stock.StockOverviewFragment

/**
 * The action code picks the section to pass to toggleAllSections. Codes 0 to 9 are mapped, and any
 * other value uses the recommendation section.
 */
class StockOverviewLongClickListener(private val fragment: StockOverviewFragment, private val action:Int): View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {

        when (action){
            0 -> fragment.toggleAllSections(fragment.viewModel.recurringSection)
            1 -> fragment.toggleAllSections(fragment.viewModel.recurringTransactionsSection)
            2 -> fragment.toggleAllSections(fragment.viewModel.technicalIndicatorsSection)
            3 -> fragment.toggleAllSections(fragment.viewModel.userPositionSection)
            4 -> fragment.toggleAllSections(fragment.viewModel.fundamentalsSection)
            5 -> fragment.toggleAllSections(fragment.viewModel.openPositionSection)
            6 -> fragment.toggleAllSections(fragment.viewModel.newsSection)
            7 -> fragment.toggleAllSections(fragment.viewModel.aboutSection)
            8 -> fragment.toggleAllSections(fragment.viewModel.performanceSection)
            9 -> fragment.toggleAllSections(fragment.viewModel.keyStatsSection)
            else -> fragment.toggleAllSections(fragment.viewModel.recommendationSection)
        }
        // Returning true consumes the long press, so Android does not also deliver a click to this
        // view.
        return true
    }

}
