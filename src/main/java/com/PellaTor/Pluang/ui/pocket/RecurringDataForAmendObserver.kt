/*
 * Completes getRecurringDataForAmend, which sends submitRecurringAmendReview. The
 * PocketRecurringBuyResponse becomes UIState.Success on recurringBuyState, the same state a new
 * recurring buy uses, and an error goes to CommonHelpers.setError.
 */
package com.pellator.Pluang.ui.pocket

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.pocket.PocketRecurringBuyResponse
import io.reactivex.observers.DisposableSingleObserver

class RecurringDataForAmendObserver(private val viewModel: PocketViewModel) : DisposableSingleObserver<PocketRecurringBuyResponse>() {
    override fun onSuccess(t: PocketRecurringBuyResponse) {
        viewModel.recurringBuyState.value = UIState.Success(t)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.recurringBuyState)
    }
}
