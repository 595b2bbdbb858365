/*
 * Completes the position request that loadStockDetails sends only for a logged-in user.
 * userPositionLiveData goes from its loading state to UIState.Success with the position response,
 * or the throwable and that LiveData are handed to ViewUtils.setError.
 */
package com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome

import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.globalStock.GlobalStocksPositionResponse
import io.reactivex.observers.DisposableSingleObserver
import app.mapper.ViewUtils

class GlobalStockUserOverviewPositionObserver(private val viewModel: StockIndexHomeViewModel) :
    DisposableSingleObserver<GlobalStocksPositionResponse>() {
    override fun onSuccess(response: GlobalStocksPositionResponse) {
        viewModel.userPositionLiveData.value = UIState.Success(response)
    }

    override fun onError(e: Throwable) {
        ViewUtils.setError(e, viewModel.userPositionLiveData)
    }
}
