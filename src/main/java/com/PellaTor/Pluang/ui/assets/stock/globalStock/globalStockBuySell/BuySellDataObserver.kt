/*
 * Handles the result of the buy-sell balance request: a success is wrapped in UIState.Success on
 * the view model's buySellDataState, and a failure is passed to ViewUtils.setError against that
 * same LiveData.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import app.mapper.ViewUtils
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.globalStock.GlobalBuySellDataResponse
import io.reactivex.observers.DisposableSingleObserver

class BuySellDataObserver(
    private val model: GlobalStockBuySellViewModel
) : DisposableSingleObserver<GlobalBuySellDataResponse>() {

    override fun onError(e: Throwable) {
        ViewUtils.setError(e, model.buySellDataState)
    }

    override fun onSuccess(response: GlobalBuySellDataResponse) {
        model.buySellDataState.setValue(UIState.Success(response))
    }
}
