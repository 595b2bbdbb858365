/*
 * Sends the result of the single-shot demo trading fetch back to the view model. A success sets
 * UIState.Success on tradingLiveData, and an error goes to ViewUtils.setError with the same
 * LiveData.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.simulation

import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.globalStock.DemoTradingResponse
import io.reactivex.observers.DisposableSingleObserver
import app.mapper.ViewUtils

class DemoTradingDataObserver(private val viewModel: DemoHomeViewModel) : DisposableSingleObserver<DemoTradingResponse>() {
    override fun onSuccess(response: DemoTradingResponse) {
        viewModel.tradingLiveData.value = UIState.Success(response)
    }

    override fun onError(e: Throwable) {
        ViewUtils.setError(e, viewModel.tradingLiveData)
    }
}
