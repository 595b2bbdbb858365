/*
 * Publishes a technical signal's combined place-order result to transactionPlaceOrderResult, as a
 * pair of the response and the transaction type SignalsHelper derives from it; errors reach the
 * same LiveData through CommonHelpers.setError.
 */
package com.pellator.Pluang.ui.signals

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.signals.CombinedPlaceOrderResponse
import io.reactivex.observers.DisposableSingleObserver

class CombinePlaceOrderObserver(
    private val viewModel: SignalsViewModel
) : DisposableSingleObserver<CombinedPlaceOrderResponse>() {

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.transactionPlaceOrderResult)
    }

    override fun onSuccess(combinedResponse: CombinedPlaceOrderResponse) {
        // A null orderTypesResponse or a null or empty orderTypes list publishes nothing, so the
        // Loading set by getCombinedPlaceOrder stays.
        if (combinedResponse.orderTypesResponse != null && !combinedResponse.orderTypesResponse?.orderTypes.isNullOrEmpty()) {
            val transactionType =
                SignalsHelper.instance.getTransactionType(combinedResponse)
            // Transaction types other than "transaction" and "adp" are dropped the same way.
            when {
                transactionType == "transaction" -> {
                    viewModel.transactionPlaceOrderResult.value =
                        UIState.Success(Pair(combinedResponse, "transaction"))
                }
                transactionType == "adp" -> {
                    viewModel.transactionPlaceOrderResult.value =
                        UIState.Success(Pair(combinedResponse, "adp"))
                }
            }
        }
    }
}
