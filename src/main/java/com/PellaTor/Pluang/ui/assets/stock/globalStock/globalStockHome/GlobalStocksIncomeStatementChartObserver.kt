/*
 * Handles the one-shot income statement chart result and writes it to incomeStatementChart as
 * UIState.Success. Errors are routed by setError into that same holder.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockFinancialsChartResponse
import io.reactivex.observers.DisposableSingleObserver
import app.mapper.ViewUtils.setError

class GlobalStocksIncomeStatementChartObserver(
    private val viewModel: GlobalStockHomeViewModel
): DisposableSingleObserver<Any>() {
    override fun onSuccess(type: Any) {
        // This is cast to the same GlobalStockFinancialsChartResponse as the cash flow chart, so a
        // swapped observer would still cast cleanly but fill the wrong chart.
        val incomeResponse = type as GlobalStockFinancialsChartResponse
        viewModel.incomeStatementChart.value = UIState.Success(incomeResponse)
    }

    override fun onError(e: Throwable) {
        setError(e, viewModel.incomeStatementChart)
    }
}
