/*
 * Handles the technical signals search result and posts it to technicalSignalsSearch. UserObserver
 * starts this request after the user profile loads and marks the field as loading first.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.signals.TechnicalSignalsSearchResponse
import io.reactivex.observers.DisposableSingleObserver
import app.mapper.ViewUtils.postError

class TechnicalsSignalsObserver(
    private val viewModel: GlobalStockHomeViewModel
): DisposableSingleObserver<Any>() {
    override fun onSuccess(type: Any) {
        val technicalSearchResponse = type as TechnicalSignalsSearchResponse
        // Posting replaces the loading state that UserObserver set just before the request ran.
        viewModel.technicalSignalsSearch.postValue(UIState.Success(technicalSearchResponse))
    }

    override fun onError(e: Throwable) {
        postError(e, viewModel.technicalSignalsSearch)
    }
}
