/*
 * Passes the result of one search-history request into the view model's search-history live data:
 * a success wraps the response, and an error goes through ViewUtils.setError.
 */
package com.pellator.Pluang.ui.recurring.viewmodel

import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.explore.SearchHistoryResponse
import io.reactivex.observers.DisposableSingleObserver
import app.mapper.ViewUtils

class RecurringSearchHistoryObserver(
    private val viewModel: RecurringAssetListViewModel
) : DisposableSingleObserver<SearchHistoryResponse>() {

    override fun onError(e: Throwable) {
        viewModel.apply {
            ViewUtils.setError(e, viewModel.searchHistoryLiveData)
        }
    }

    override fun onSuccess(response: SearchHistoryResponse) {
        // Each success replaces the previous state, so observers only see the latest history.
        viewModel.searchHistoryLiveData.value = UIState.Success(response)
    }
}
