/*
 * Completes getPocketRecurringReviewDataForAmend by publishing the amend review on the shared
 * reviewState without touching reviewResponse. A failure goes with reviewState to
 * CommonHelpers.setError.
 */
package com.pellator.Pluang.ui.pocket

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.pocket.PocketReviewResponse
import io.reactivex.observers.DisposableSingleObserver

class RecurringReviewAmendObserver(private val viewModel: PocketViewModel) : DisposableSingleObserver<PocketReviewResponse>() {
    override fun onSuccess(response: PocketReviewResponse) {
        viewModel.reviewState.value = UIState.Success(response)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.reviewState)
    }
}
