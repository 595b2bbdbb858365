/*
 * Writes a discover response into the view model's discoverState as a success, or hands the error
 * to CommonHelpers.setError for the same LiveData; it keeps no state of its own.
 */
package com.pellator.Pluang.ui.explore

import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.explore.ExploreDiscoverResponse
import io.reactivex.observers.DisposableSingleObserver

class DiscoverObserver(private val viewModel: ExploreViewModel) :
    DisposableSingleObserver<ExploreDiscoverResponse>() {
    override fun onSuccess(response: ExploreDiscoverResponse) {
        viewModel.discoverState.value = UIState.Success(response)
    }

    override fun onError(e: Throwable) {
        CommonHelpers.setError(e, viewModel.discoverState)
    }
}
