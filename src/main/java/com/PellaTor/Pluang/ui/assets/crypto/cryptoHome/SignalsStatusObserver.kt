/*
 * Writes a signal validation result into signalsValidateLiveData, either as UIState.Success or as
 * the error state that postError builds.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.signals.SignalValidateResponse
import app.mapper.ViewUtils.postError
import io.reactivex.observers.DisposableSingleObserver

class SignalsStatusObserver(private val cryptoHomeViewModel: CryptoHomeViewModel) :
    DisposableSingleObserver<SignalValidateResponse>() {
    override fun onSuccess(signalValidateResponse: SignalValidateResponse) {
        // This class posts no Loading state, so only Success or an error reach
        // signalsValidateLiveData through it.
        cryptoHomeViewModel.signalsValidateLiveData.postValue(UIState.Success(signalValidateResponse))
    }

    override fun onError(e: Throwable) {
        postError(e,cryptoHomeViewModel.signalsValidateLiveData)
    }
}
