/*
 * Submits a recurring-buy order, either new or amended, and reports the outcome on the single
 * completeState LiveData. Both methods first apply CommonHelpers.setLoading and then run a
 * repository Single through recurringUseCase. They then post either UIState.Success with the
 * response cast to RecurringCompleteResponse, or an error through CommonHelpers.setError.
 */
package com.pellator.Pluang.ui.recurring.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.recurring.RecurringBuyEditRequest
import com.pellator.domain.model.recurring.RecurringCompleteResponse
import com.pellator.domain.model.recurring.RecurringBuyRequest
import com.pellator.domain.usecases.recurring.RecurringUseCase
import io.reactivex.observers.DisposableSingleObserver

class RecurringConfirmationViewModel(
    val recurringUseCase: RecurringUseCase
): BaseViewModel<Any>() {
    /**
     * Creation and amendment share this field, so a UI observing it sees the result of whichever
     * request finished last.
     */
    val completeState: MutableLiveData<UIState<RecurringCompleteResponse>> = MutableLiveData()

    fun createRecurringOrder(orderId: String?, request: RecurringBuyRequest) {
        CommonHelpers.setLoading(this.completeState)

        this.recurringUseCase.execute(recurringUseCase.buildSingle(recurringUseCase.recurringRepository.createRecurringOrder(orderId, request)), object : DisposableSingleObserver<Any>() {
            override fun onError(throwable: Throwable) {
                CommonHelpers.setError(throwable, completeState)
            }

            override fun onSuccess(response: Any) {
                completeState.value = UIState.Success(response as RecurringCompleteResponse)
            }
        })
    }

    /**
     * Differs from createRecurringOrder only in the request type and in calling editRecurringBuy.
     */
    fun amendRecurringOrder(orderId: String?, request: RecurringBuyEditRequest) {
        CommonHelpers.setLoading(this.completeState)

        this.recurringUseCase.execute(recurringUseCase.buildSingle(recurringUseCase.recurringRepository.editRecurringBuy(orderId, request)), object : DisposableSingleObserver<Any>() {
            override fun onError(throwable: Throwable) {
                CommonHelpers.setError(throwable, completeState)
            }

            override fun onSuccess(response: Any) {
                completeState.value = UIState.Success(response as RecurringCompleteResponse)
            }
        })
    }
}
