/*
 * Puts the payment-methods result into paymentMethodsState. A FundPaymentMethodsResponse becomes
 * UIState.Success, and any error goes through CommonHelpers.setError with that LiveData.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.sell

import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.assets.mutualFunds.FundPaymentMethodsResponse
import io.reactivex.observers.DisposableSingleObserver

class PaymentMethodsObserver(private val viewModel: FundsSellAmountViewModel) : DisposableSingleObserver<Any?>() {
    override fun onSuccess(response: Any) {
        // The cast throws for any emitted type other than FundPaymentMethodsResponse.
        viewModel.paymentMethodsState.value = UIState.Success(response as FundPaymentMethodsResponse)
    }

    override fun onError(e: Throwable) {
        CommonHelpers.setError(e, viewModel.paymentMethodsState)
    }
}
