/*
 * Default observer for getTechnicalIndicators: it replaces the Loading state in technicalsData
 * with Success, or hands the error to ViewUtils.postError.
 */
package com.pellator.Pluang.ui.technicalIndicators

import app.mapper.ViewUtils
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.technicalIndicators.TechnicalsResponse
import io.reactivex.observers.DisposableSingleObserver

class TechnicalIndicatorsObserver (
    private val viewModel: TechnicalIndicatorsViewModel
) : DisposableSingleObserver<TechnicalsResponse>() {
    override fun onError(e: Throwable) {
        ViewUtils.postError(e, viewModel.technicalsData)
    }

    override fun onSuccess(response: TechnicalsResponse) {
        // Posting lets the use case call back on any thread without breaking LiveData's
        // main-thread rule.
        viewModel.technicalsData.postValue(UIState.Success(response))
    }
}
