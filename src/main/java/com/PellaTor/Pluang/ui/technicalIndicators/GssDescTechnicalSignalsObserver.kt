/*
 * Publishes the CombinedGssDescTechnicalSearchResponse from getGssDescTechnicalSignals into
 * combinedGssDescTechnicalData as a Success state, and routes any failure to ViewUtils.postError
 * for that same LiveData.
 */
package com.pellator.Pluang.ui.technicalIndicators

import app.mapper.ViewUtils
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.signals.CombinedGssDescTechnicalSearchResponse
import io.reactivex.observers.DisposableSingleObserver

class GssDescTechnicalSignalsObserver(
    private val viewModel: TechnicalIndicatorsViewModel
) : DisposableSingleObserver<CombinedGssDescTechnicalSearchResponse>() {
    override fun onError(e: Throwable) {
        ViewUtils.postError(e, viewModel.combinedGssDescTechnicalData)
    }

    override fun onSuccess(response: CombinedGssDescTechnicalSearchResponse) {
        // Because the value is posted, results that arrive close together may coalesce, so only
        // the latest reaches observers.
        viewModel.combinedGssDescTechnicalData.postValue(UIState.Success(response))
    }
}
