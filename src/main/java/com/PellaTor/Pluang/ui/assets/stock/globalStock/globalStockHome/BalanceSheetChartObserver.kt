/*
 * Delivers the balance-sheet financials chart from an RxJava Single into balanceSheetChart,
 * wrapping a success in UIState.Success.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockFinancialsChartResponse
import app.mapper.ViewUtils.setError
import io.reactivex.observers.DisposableSingleObserver

class BalanceSheetChartObserver(
    private val viewModel : GlobalStockHomeViewModel
) : DisposableSingleObserver<GlobalStockFinancialsChartResponse>() {

    override fun onSuccess(globalStockFinancialsChartResponse: GlobalStockFinancialsChartResponse) {
        viewModel.balanceSheetChart.value = UIState.Success(globalStockFinancialsChartResponse)
    }

    /**
     * setError targets the same state holder as onSuccess, so balanceSheetChart carries whichever
     * outcome arrives for the request.
     */
    override fun onError(e: Throwable) {
        setError(e, viewModel.balanceSheetChart)
    }

}
