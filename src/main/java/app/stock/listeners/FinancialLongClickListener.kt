/*
 * Handles long presses that expand or collapse every financial section at once. The target state
 * is taken from the collapsed flag of the income statement (code 0), the balance sheet (code 1) or
 * the cash flow section (any other code). Each branch returns true, which consumes the long press.
 */
package app.stock.listeners

import android.view.View
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockFinancialFragment

class FinancialLongClickListener(
    private val fragment: GlobalStockFinancialFragment,
    private val action: Int
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        return when (action) {
            0 -> {
                fragment.setAllSectionsExpanded(fragment.globalStockHomeViewModel.isIncomeStatementCollapsed)
                true
            }
            1 -> {
                fragment.setAllSectionsExpanded(fragment.globalStockHomeViewModel.isBalanceSheetCollapsed)
                true
            }
            else -> {
                fragment.setAllSectionsExpanded(fragment.globalStockHomeViewModel.isCashFlowCollapsed)
                true
            }
        }
    }
}
