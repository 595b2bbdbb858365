/*
 * Passes the result of one chips request into the view model's chips live data: a success wraps
 * the response, and an error goes through ViewUtils.setError.
 */
package com.pellator.Pluang.ui.recurring.viewmodel

import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.recurring.RecurringOrderChipsResponse
import io.reactivex.observers.DisposableSingleObserver
import app.mapper.ViewUtils

class RecurringAssetChipsObserver(
    private val viewModel: RecurringAssetListViewModel
) : DisposableSingleObserver<RecurringOrderChipsResponse>() {

    override fun onError(e: Throwable) {
        viewModel.apply {
            ViewUtils.setError(e, viewModel.recurringOrderChipsLiveData)
        }
    }

    override fun onSuccess(t: RecurringOrderChipsResponse) {
        // Assigning value, unlike postValue, must happen on the main thread.
        viewModel.recurringOrderChipsLiveData.value = UIState.Success(t)
    }
}
