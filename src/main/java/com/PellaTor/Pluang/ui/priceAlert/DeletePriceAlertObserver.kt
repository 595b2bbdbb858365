/*
 * Feeds the result of PriceAlertViewModel.deletePriceAlert into deletePriceAlertState: a success
 * becomes UIState.Success, and an error goes through ViewUtils.setError.
 */
package com.pellator.Pluang.ui.priceAlert

import app.mapper.ViewUtils
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.priceAlert.DeletePriceAlertResponse
import io.reactivex.observers.DisposableSingleObserver

class DeletePriceAlertObserver(private val viewModel: PriceAlertViewModel) :
    DisposableSingleObserver<Any>() {
    override fun onSuccess(t: Any) {
        val response = t as DeletePriceAlertResponse
        // LiveData's value setter must be called on the main thread, so the use case has to
        // deliver results there.
        viewModel.deletePriceAlertState.value =
            UIState.Success(response)
    }

    override fun onError(e: Throwable) {
        ViewUtils.setError(e,viewModel.deletePriceAlertState)
    }
}
