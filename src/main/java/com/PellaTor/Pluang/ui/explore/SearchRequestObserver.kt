/*
 * Puts the reply to a search suggestion request into the view model's searchState as a success, or
 * puts the error there through CommonHelpers.setError.
 */
package com.pellator.Pluang.ui.explore

import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.StringDataResponse
import io.reactivex.observers.DisposableSingleObserver

class SearchRequestObserver(private val viewModel: ExploreViewModel) : DisposableSingleObserver<StringDataResponse>() {
    override fun onSuccess(response: StringDataResponse) {
        viewModel.searchState.value = UIState.Success(response)
    }

    override fun onError(e: Throwable) {
        CommonHelpers.setError(e, viewModel.searchState)
    }
}
