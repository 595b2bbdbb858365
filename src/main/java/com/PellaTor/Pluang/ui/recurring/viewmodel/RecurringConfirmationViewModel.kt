package com.pellator.Pluang.ui.recurring.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.paging.a
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.recurring.RecurringAmendRequest
import com.pellator.domain.model.recurring.RecurringCompleteResponse
import com.pellator.domain.model.recurring.RecurringCreateRequest
import com.pellator.domain.usecases.recurring.RecurringUseCase
import io.reactivex.observers.DisposableSingleObserver

/**
 * Create and amend both report into completeState, so an observer cannot tell from the state alone
 * which call produced it.
 */
class RecurringConfirmationViewModel(
    val recurringUseCase: RecurringUseCase
): BaseViewModel<Any>() {
    val completeState: MutableLiveData<UIState<RecurringCompleteResponse>> = MutableLiveData()

    fun createRecurringOrder(orderId: String, request: RecurringCreateRequest?) {
        a.t(this.completeState)

        this.recurringUseCase.executeCreateRecurringOrder(object : DisposableSingleObserver<Any>() {
            override fun onError(throwable: Throwable) {
                a.x(throwable, completeState)
            }

            // A response of any other type makes this cast throw inside onSuccess.
            override fun onSuccess(response: Any) {
                completeState.value = UIState.Success(response as RecurringCompleteResponse)
            }
        }, orderId, request)
    }

    fun amendRecurringOrder(orderId: String, request: RecurringAmendRequest?) {
        a.t(this.completeState)

        this.recurringUseCase.executeAmendRecurringOrder(object : DisposableSingleObserver<Any>() {
            override fun onError(throwable: Throwable) {
                a.x(throwable, completeState)
            }

            override fun onSuccess(response: Any) {
                completeState.value = UIState.Success(response as RecurringCompleteResponse)
            }
        }, orderId, request)
    }
}
