/*
 * Publishes an analyst pick's combined place-order result to the view model's
 * analystPlaceOrderResult, tagged with the order type that SignalsHelper derives from the
 * response; a failed Single goes to the same LiveData through CommonHelpers.setError.
 */
package com.pellator.Pluang.ui.signals

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.signals.CombinedPlaceOrderResponse
import io.reactivex.observers.DisposableSingleObserver

class CombineAnalystValidateTypePlaceOrderObserver(
    private val viewModel: SignalsViewModel
) : DisposableSingleObserver<CombinedPlaceOrderResponse>() {

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.analystPlaceOrderResult)
    }

    override fun onSuccess(combinedResponse: CombinedPlaceOrderResponse) {
        val marketOrderType =
            SignalsHelper.instance.getMarketOrderType(combinedResponse)
        // Only "market" and "adp" publish, so any other order type leaves the Loading set by
        // getAnalystPlaceOrder in place.
        when {
            marketOrderType == "market" -> {
                viewModel.analystPlaceOrderResult.value =
                    UIState.Success(Pair(combinedResponse, "market"))
            }
            marketOrderType == "adp" -> {
                viewModel.analystPlaceOrderResult.value =
                    UIState.Success(Pair(combinedResponse, "adp"))
            }
        }
    }
}
