/*
 * Feeds the result of PriceAlertViewModel.getPriceAlertLearnMore into priceAlertLearnMoreState,
 * either as UIState.Success or through ViewUtils.setError on failure.
 */
package com.pellator.Pluang.ui.priceAlert

import app.mapper.ViewUtils
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.priceAlert.PriceAlertLearnMoreResponse
import io.reactivex.observers.DisposableSingleObserver

class PriceAlertLearnMoreObserver(private val viewModel: PriceAlertViewModel) :
    DisposableSingleObserver<Any>() {
    override fun onSuccess(t: Any) {
    val response = t as PriceAlertLearnMoreResponse
    // The value setter needs the main thread and notifies active observers before it returns.
    viewModel.priceAlertLearnMoreState.value =
    UIState.Success(response)
    }

    override fun onError(e: Throwable) {
        ViewUtils.setError(e,viewModel.priceAlertLearnMoreState)
    }
}
