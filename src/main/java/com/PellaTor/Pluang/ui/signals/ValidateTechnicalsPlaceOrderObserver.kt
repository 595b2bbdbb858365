/*
 * Delivers a crypto signal's validation result to signalValidateResult, posting errors but setting
 * successes directly.
 */
package com.pellator.Pluang.ui.signals

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.signals.SignalValidateResponse
import io.reactivex.observers.DisposableSingleObserver

class ValidateTechnicalsPlaceOrderObserver(
    private val viewModel: SignalsViewModel
) : DisposableSingleObserver<SignalValidateResponse>() {

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.postError(e, viewModel.signalValidateResult)
    }

    override fun onSuccess(missionsSecretCodeResponse: SignalValidateResponse) {

        // value, unlike postValue, must be set on the main thread, so success handling needs the
        // Single observed there.
        viewModel.signalValidateResult.value =
            UIState.Success(missionsSecretCodeResponse)
    }
}
