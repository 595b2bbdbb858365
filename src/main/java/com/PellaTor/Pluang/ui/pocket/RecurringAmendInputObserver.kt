/*
 * Writes a RecurringAssetResponse into recurringAssetState as UIState.Success, or hands an error
 * with that state to CommonHelpers.setError. RecurringBuyInputObserver writes the same state, so
 * whichever result arrives last is what it holds.
 */
package com.pellator.Pluang.ui.pocket

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.recurring.RecurringAssetResponse
import io.reactivex.observers.DisposableSingleObserver

class RecurringAmendInputObserver(private val viewModel: PocketViewModel) : DisposableSingleObserver<RecurringAssetResponse>() {
    override fun onSuccess(t: RecurringAssetResponse) {
        viewModel.recurringAssetState.value = UIState.Success(t)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.recurringAssetState)
    }
}
