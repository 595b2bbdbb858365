/*
 * Receives the combined validate-and-place-order result and publishes it to the view model's
 * combinedPlaceOrderData as a Success pair, tagged with its transaction type; errors go to the
 * same LiveData through ViewUtils.setError.
 */
package com.pellator.Pluang.ui.technicalIndicators

import app.mapper.ViewUtils
import com.pellator.Pluang.ui.signals.SignalsHelper
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.signals.CombinedPlaceOrderResponse
import io.reactivex.observers.DisposableSingleObserver

class CombineSignalPlaceOrderObserver(
    private val viewModel: TechnicalIndicatorsViewModel
) : DisposableSingleObserver<CombinedPlaceOrderResponse>() {
    override fun onError(e: Throwable) {
        ViewUtils.setError(e, viewModel.combinedPlaceOrderData)
    }

    /**
     * The value is set directly rather than posted, so LiveData requires this callback to run on
     * the main thread.
     */
    override fun onSuccess(combinedResponse: CombinedPlaceOrderResponse) {
        // Only "transaction" and "adp" are published; any other type emits nothing, so observers
        // keep whatever state they last saw.
        val transactionType = SignalsHelper.getTransactionType(combinedResponse)

        val isTransaction =  transactionType == "transaction"

        if(isTransaction)
            viewModel.combinedPlaceOrderData.value = UIState.Success(Pair(combinedResponse, "transaction"))
        else if(transactionType == "adp"){
            viewModel.combinedPlaceOrderData.value = UIState.Success(Pair(combinedResponse, "adp"))
        }
    }
}
