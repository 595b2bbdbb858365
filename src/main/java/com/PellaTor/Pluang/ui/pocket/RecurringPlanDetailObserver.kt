/*
 * Completes getRecurringPlanDetail: the RecurringOrderDetailResponse becomes UIState.Success on
 * recurringPlanDetailState, which is kept apart from recurringOrderDetailState, and a Throwable is
 * handed with it to CommonHelpers.setError.
 */
package com.pellator.Pluang.ui.pocket

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.recurring.RecurringOrderDetailResponse
import io.reactivex.observers.DisposableSingleObserver

class RecurringPlanDetailObserver(private val viewModel: PocketViewModel) : DisposableSingleObserver<RecurringOrderDetailResponse>() {
    override fun onSuccess(t: RecurringOrderDetailResponse) {
        viewModel.recurringPlanDetailState.value = UIState.Success(t)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.recurringPlanDetailState)
    }
}
