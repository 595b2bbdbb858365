/*
 * Completes getPocketOneTimeBuyReview: a response is both kept in reviewResponse and published on
 * reviewState, while a failure goes to CommonHelpers.setError with reviewState.
 */
package com.pellator.Pluang.ui.pocket

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.pocket.PocketReviewResponse
import io.reactivex.observers.DisposableSingleObserver

class OneTimeBuyReviewObserver(private val viewModel: PocketViewModel) : DisposableSingleObserver<PocketReviewResponse>() {
    override fun onSuccess(response: PocketReviewResponse) {
        // Stored first, so an observer reacting to the new reviewState value already finds
        // reviewResponse set.
        viewModel.reviewResponse = response
        viewModel.reviewState.value = UIState.Success(response)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.reviewState)
    }
}
