/*
 * Completes getPocketDetailPosition for one pocket id and type. On success it sets
 * detailPositionState on the given PocketViewModel to UIState.Success holding the position
 * response; an error is handed, with that same state, to CommonHelpers.setError.
 */
package com.pellator.Pluang.ui.pocket

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.pocket.PocketDetailPositionResponse
import io.reactivex.observers.DisposableSingleObserver

class DetailPositionObserver(private val viewModel: PocketViewModel) : DisposableSingleObserver<PocketDetailPositionResponse>() {
    override fun onSuccess(detailReturnsResponse: PocketDetailPositionResponse) {
        viewModel.detailPositionState.value = UIState.Success(detailReturnsResponse)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.detailPositionState)
    }
}
