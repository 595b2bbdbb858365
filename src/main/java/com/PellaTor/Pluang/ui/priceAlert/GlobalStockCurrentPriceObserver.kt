/*
 * Feeds the result of PriceAlertViewModel.getGlobalStockCurrentPrice into
 * globalStockCurrentPriceState, either as UIState.Success or through ViewUtils.setError on
 * failure.
 */
package com.pellator.Pluang.ui.priceAlert

import app.mapper.ViewUtils
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCurrentPriceResponse
import io.reactivex.observers.DisposableSingleObserver

class GlobalStockCurrentPriceObserver(private val viewModel: PriceAlertViewModel) :
    DisposableSingleObserver<Any>() {
    override fun onSuccess(t: Any) {
        val response = t as GlobalStockCurrentPriceResponse
        // This never runs when the view model was built without a global stock use case, because
        // no request is made in that case.
        viewModel.globalStockCurrentPriceState.value =
            UIState.Success(response)
    }

    override fun onError(e: Throwable) {
        ViewUtils.setError(e, viewModel.globalStockCurrentPriceState)
    }
}
