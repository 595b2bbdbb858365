/*
 * Callback for the cash flow chart: invoking it puts the fragment's cash flow chart into STOP.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock

import com.pellator.domain.base.uiStates.ShimmerState

internal class CashFlowChartStopAction(val fragment: GlobalStockFinancialFragment) : () -> Unit {
    public override fun invoke() {
        fragment.setCashFlowChartState(ShimmerState.STOP)
    }
}
