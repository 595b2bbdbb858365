/*
 * Receives the returns result that getPocketHomeReturns requests and writes it to
 * detailReturnsState, the only returns state. Success becomes UIState.Success, and a failure is
 * passed with that state to CommonHelpers.setError.
 */
package com.pellator.Pluang.ui.pocket

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.pocket.PocketDetailReturnsResponse
import io.reactivex.observers.DisposableSingleObserver

class HomeReturnsObserver(private val viewModel: PocketViewModel) : DisposableSingleObserver<PocketDetailReturnsResponse>() {
    override fun onSuccess(detailReturnsResponse: PocketDetailReturnsResponse) {
        viewModel.detailReturnsState.value = UIState.Success(detailReturnsResponse)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.detailReturnsState)
    }
}
