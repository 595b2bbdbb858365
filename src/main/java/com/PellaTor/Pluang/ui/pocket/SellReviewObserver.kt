/*
 * Completes getPocketSellReview by publishing on reviewState, which the buy and recurring reviews
 * share. It does not update reviewResponse, and errors go to CommonHelpers.setError with
 * reviewState.
 */
package com.pellator.Pluang.ui.pocket

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.pocket.PocketReviewResponse
import io.reactivex.observers.DisposableSingleObserver

class SellReviewObserver(private val viewModel: PocketViewModel) : DisposableSingleObserver<PocketReviewResponse>() {
    override fun onSuccess(response: PocketReviewResponse) {
        viewModel.reviewState.value = UIState.Success(response)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.reviewState)
    }
}
