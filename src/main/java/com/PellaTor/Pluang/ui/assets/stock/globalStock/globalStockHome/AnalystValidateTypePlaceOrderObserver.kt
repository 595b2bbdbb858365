/*
 * Consumes a combined place-order response from an RxJava Single and classifies it with
 * SignalsHelper.getMarketOrderType. A "market" or "adp" result is published as a success on
 * placeOrderResult, and a failure is routed to the same state through setError.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.Pluang.ui.signals.SignalsHelper
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.signals.CombinedPlaceOrderResponse
import app.mapper.ViewUtils.setError
import io.reactivex.observers.DisposableSingleObserver

class AnalystValidateTypePlaceOrderObserver(
    private val _viewModel : GlobalStockHomeViewModel
) : DisposableSingleObserver<CombinedPlaceOrderResponse>() {
    override fun onSuccess(combinedResponse: CombinedPlaceOrderResponse) {

        val validation = SignalsHelper.getMarketOrderType(combinedResponse)

        // Any other order type leaves the state untouched
        when {
            // The second value of the Pair is the matched tag, so a reader of placeOrderResult
            // gets both the response and which branch matched, e.g. Pair(response, "adp").
            validation == "market" -> _viewModel.placeOrderResult.value = UIState.Success(Pair(combinedResponse, "market"))
            validation == "adp" -> _viewModel.placeOrderResult.value = UIState.Success(Pair(combinedResponse, "adp"))
        }
    }

    override fun onError(e: Throwable) {
        setError(e, _viewModel.placeOrderResult)
    }

}
