package app.dialogs

import android.view.View
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockFinancialFragment
import com.pellator.domain.model.assets.stock.TimeFrameSelectorModel

/**
 * A period tapped in a section of the US stock page's Financials tab: case 24 of the merged
 * app.dialogs.ActionClickListener (out of the build until its other screens come in), lines unchanged
 * but the section's action called in the form it is written in: the selector's index and the
 * section's period at that index (the selector's index is its position in the period list).
 */
class FinancialPeriodClickListener(firstArg: Any?, secondArg: Any?, thirdArg: Any?, selector: Int) : View.OnClickListener {
    val firstArg: Any? = firstArg
    val secondArg: Any? = secondArg
    val thirdArg: Any? = thirdArg
    val selector: Int = selector

    override fun onClick(view: View) {
        when (selector) {
             24 ->{
                val item = firstArg as TimeFrameSelectorModel
                val graphType = secondArg as GlobalStockFinancialFragment.Companion.FinancialChartType
                val fragment = thirdArg as GlobalStockFinancialFragment
                // The mapping depends on the enum's declaration order: reordering
                // FinancialChartType changes which chart action runs. Ordinals above 2 do nothing.
                when (graphType.ordinal) {
                    0 ->
                        fragment.icItemClickAction.invoke(item.index!!, fragment.incomeStatementPeriods!![item.index!!])
                    1 ->
                        fragment.bsItemClickAction.invoke(item.index!!, fragment.balanceSheetPeriods!![item.index!!])
                    2 ->
                        fragment.cfItemClickAction.invoke(item.index!!, fragment.cashFlowPeriods!![item.index!!])
                }
            }
        }
    }
}
