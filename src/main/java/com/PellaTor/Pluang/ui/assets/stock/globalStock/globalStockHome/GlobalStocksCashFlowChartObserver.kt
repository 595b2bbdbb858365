/*
 * Handles the one-shot cash flow chart result and writes it to cashFlowChart as UIState.Success.
 * Errors go through setError into the same field.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockFinancialsChartResponse
import io.reactivex.observers.DisposableSingleObserver
import app.mapper.ViewUtils.setError

class GlobalStocksCashFlowChartObserver(
    private val viewModel: GlobalStockHomeViewModel
): DisposableSingleObserver<Any>() {
    override fun onSuccess(type: Any) {
        // The income statement observer uses this same response type, so only the target field
        // tells the two charts apart.
        val cashFlowResponse = type as GlobalStockFinancialsChartResponse
        viewModel.cashFlowChart.value = UIState.Success(cashFlowResponse)
    }

    override fun onError(e: Throwable) {
        setError(e, viewModel.cashFlowChart)
    }
}
