/*
 * Consumes a combined place-order response and classifies it with SignalsHelper.getTransactionType
 * rather than the market-order check. A "transaction" or "adp" result is published on
 * placeOrderResultAlt, a separate state from placeOrderResult, so both flows can be observed
 * independently; errors go to placeOrderResultAlt too.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.Pluang.ui.signals.SignalsHelper
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.signals.CombinedPlaceOrderResponse
import app.mapper.ViewUtils.setError
import io.reactivex.observers.DisposableSingleObserver

class CombineSignalPlaceOrderObserver(
    private val _viewModel : GlobalStockHomeViewModel
) : DisposableSingleObserver<CombinedPlaceOrderResponse>() {
    override fun onSuccess(combinedResponse: CombinedPlaceOrderResponse) {

        val validation = SignalsHelper.getTransactionType(combinedResponse)

        // Any other transaction type leaves the state untouched
        when{
            // The tag "transaction" or "adp" travels as the Pair's second value so the reader
            // knows which type matched.
            validation == "transaction" -> _viewModel.placeOrderResultAlt.value = UIState.Success(Pair(combinedResponse, "transaction"))
            validation == "adp" -> _viewModel.placeOrderResultAlt.value = UIState.Success(Pair(combinedResponse, "adp"))
        }
    }

    override fun onError(e: Throwable) {
        setError(e, _viewModel.placeOrderResultAlt)
    }

}
