/*
 * Handles the one-shot signal validation result and writes it to signalsStatus. Both outcomes are
 * posted instead of assigned, so the callback may run off the main thread.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.signals.SignalValidateResponse
import io.reactivex.observers.DisposableSingleObserver
import app.mapper.ViewUtils.postError

class SignalsStatusObserver(
    private val viewModel: GlobalStockHomeViewModel
): DisposableSingleObserver<Any>() {
    override fun onSuccess(type: Any) {
        val signalStatusResponse = type as SignalValidateResponse
        // postValue queues the update for the main thread, and if several posts arrive before it
        // runs, only the last one is delivered.
        viewModel.signalsStatus.postValue(UIState.Success(signalStatusResponse))
    }

    override fun onError(e: Throwable) {
        postError(e, viewModel.signalsStatus)
    }
}
