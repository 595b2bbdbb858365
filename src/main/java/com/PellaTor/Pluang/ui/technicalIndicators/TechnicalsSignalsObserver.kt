/*
 * Default observer for getTechnicalsSignals: it posts the crypto technical-signal search result to
 * technicalSignalsData as Success, or passes the error to ViewUtils.postError for the same
 * LiveData.
 */
package com.pellator.Pluang.ui.technicalIndicators

import app.mapper.ViewUtils
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.signals.TechnicalSignalsSearchResponse
import io.reactivex.observers.DisposableSingleObserver

class TechnicalsSignalsObserver(
    private val viewModel: TechnicalIndicatorsViewModel
) : DisposableSingleObserver<TechnicalSignalsSearchResponse>() {
    override fun onError(e: Throwable) {
        ViewUtils.postError(e, viewModel.technicalSignalsData)
    }

    override fun onSuccess(response: TechnicalSignalsSearchResponse) {
        // Posting keeps this callback usable from a background thread, since delivery to observers
        // happens on the main thread.
        viewModel.technicalSignalsData.postValue(UIState.Success(response))
    }
}
