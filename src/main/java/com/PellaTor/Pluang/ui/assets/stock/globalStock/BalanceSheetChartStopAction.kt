/*
 * Callback for the balance sheet chart: invoking it puts the fragment's chart into STOP, which
 * shows the no-data view.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock

import com.pellator.domain.base.uiStates.ShimmerState

internal class BalanceSheetChartStopAction(val fragment: GlobalStockFinancialFragment) : () -> Unit {
    public override fun invoke() {
        fragment.setBalanceSheetChartState(ShimmerState.STOP)
    }
}
