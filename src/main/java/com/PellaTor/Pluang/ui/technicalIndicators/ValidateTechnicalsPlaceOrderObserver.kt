/*
 * Default observer for validateTechnicalsPlaceOrder: it posts the SignalValidateResponse to
 * signalValidateData as Success, or sends the failure through ViewUtils.postError to that same
 * LiveData.
 */
package com.pellator.Pluang.ui.technicalIndicators

import app.mapper.ViewUtils
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.signals.SignalValidateResponse
import io.reactivex.observers.DisposableSingleObserver

class ValidateTechnicalsPlaceOrderObserver(
    private val viewModel: TechnicalIndicatorsViewModel
) :
    DisposableSingleObserver<SignalValidateResponse>() {
    override fun onError(e: Throwable) {
        ViewUtils.postError(e, viewModel.signalValidateData)
    }

    override fun onSuccess(signalValidateResponse: SignalValidateResponse) {
        // Posting allows delivery from any thread, and observers are notified on the main thread.
        viewModel.signalValidateData.postValue(UIState.Success(signalValidateResponse))
    }
}
