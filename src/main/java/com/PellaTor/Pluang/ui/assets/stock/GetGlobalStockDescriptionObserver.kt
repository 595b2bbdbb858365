/*
 * Receives the result of StockOrderDetailViewModel.getGlobalStockDescription: the response is
 * wrapped in UIState.Success in globalStockDescriptionState, or the error goes to
 * ViewUtils.setError together with that same LiveData.
 */
package com.pellator.Pluang.ui.assets.stock

import app.mapper.ViewUtils
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import io.reactivex.observers.DisposableSingleObserver

class GetGlobalStockDescriptionObserver(val viewModel: StockOrderDetailViewModel) : DisposableSingleObserver<GlobalStockDescriptionResponse>() {

    override fun onError(e: Throwable) {
        ViewUtils.setError(e, viewModel.globalStockDescriptionState)

    }

    override fun onSuccess(globalStockDescriptionResponse: GlobalStockDescriptionResponse) {
        // Setting value rather than posting it requires the main thread.
        viewModel.globalStockDescriptionState.value = UIState.Success(globalStockDescriptionResponse)

    }
}
