/*
 * Callback for the income statement chart: invoking it puts the fragment's chart into STOP, which
 * ends the shimmer.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock

import com.pellator.domain.base.uiStates.ShimmerState

internal class IncomeStatementChartStopAction(val fragment: GlobalStockFinancialFragment) : () -> Unit {
    public override fun invoke() {
        fragment.setIncomeStatementChartState(ShimmerState.STOP)
    }
}
