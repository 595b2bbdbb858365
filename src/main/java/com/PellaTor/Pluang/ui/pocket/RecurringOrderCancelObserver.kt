/*
 * Completes cancelRecurringOrder: the returned RecurringOrderDetailResponse becomes
 * UIState.Success on recurringOrderDetailState, which the inline observer of toggleRecurringOrder
 * also writes, and an error goes to CommonHelpers.setError.
 */
package com.pellator.Pluang.ui.pocket

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.recurring.RecurringOrderDetailResponse
import io.reactivex.observers.DisposableSingleObserver

class RecurringOrderCancelObserver(private val viewModel: PocketViewModel) : DisposableSingleObserver<RecurringOrderDetailResponse>() {
    override fun onSuccess(t: RecurringOrderDetailResponse) {
        viewModel.recurringOrderDetailState.value = UIState.Success(t)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.recurringOrderDetailState)
    }
}
