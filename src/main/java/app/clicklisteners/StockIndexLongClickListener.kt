/*
 * Long-press handler that sets every section of the stock index overview to the opposite of one
 * chosen section's state. It passes that section's collapsed flag to setAllSectionsExpanded.
 * Actions 0–4 pick recurring-add, recurring-transaction, performance, user-position and about. Any
 * other value picks recommendation.
 */
package app.clicklisteners

import android.view.View
import com.pellator.Pluang.ui.assets.stock.StockIndexOverviewFragment

class StockIndexLongClickListener(
    private val fragment: StockIndexOverviewFragment,
    private val action: Int
) : View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        when (action) {
            0 -> StockIndexOverviewFragment.run { fragment.setAllSectionsExpanded(fragment.recurringAddCollapsed) }
            1 -> StockIndexOverviewFragment.run { fragment.setAllSectionsExpanded(fragment.recurringTransactionCollapsed) }
            2 -> StockIndexOverviewFragment.run { fragment.setAllSectionsExpanded(fragment.performanceCollapsed) }
            3 -> StockIndexOverviewFragment.run { fragment.setAllSectionsExpanded(fragment.userPositionCollapsed) }
            4 -> StockIndexOverviewFragment.run { fragment.setAllSectionsExpanded(fragment.aboutCollapsed) }
            else -> StockIndexOverviewFragment.run { fragment.setAllSectionsExpanded(fragment.recommendationCollapsed) }
        }
        // Returning true marks the long press as handled, so the view does not also deliver a
        // click for it.
        return true
    }
}
