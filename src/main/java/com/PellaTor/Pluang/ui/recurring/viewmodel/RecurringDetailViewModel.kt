/*
 * Loads, changes and cancels an existing recurring order, and fetches the user's profile, with
 * each result landing on its own LiveData as UIState. recurringUseCase is nullable, so every order
 * call goes through a null-safe call or let; with no use case the request is not made and the
 * matching state gets no result. Detail and history loads write no loading value, while cancel,
 * status change and user loads apply CommonHelpers.setLoading before the request. Each observer
 * wraps success in UIState.Success and sends failure through CommonHelpers.setError on the same
 * field.
 */
package com.pellator.Pluang.ui.recurring.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.recurring.RecurringOrderDetailResponse
import com.pellator.domain.model.recurring.RecurringOrderHistoryResponse
import com.pellator.domain.model.recurring.RecurringOrderCancelRequest
import com.pellator.domain.model.recurring.RecurringOrderToggleRequest
import com.pellator.domain.model.userProfile.GssUser
import com.pellator.domain.usecases.recurring.RecurringUseCase
import com.pellator.domain.usecases.user.GssKycUseCase
import io.reactivex.observers.DisposableSingleObserver

class RecurringDetailViewModel(
    val recurringUseCase: RecurringUseCase?,
    val gssKycUseCase: GssKycUseCase
): BaseViewModel<Any>() {
    val orderDetailState: MutableLiveData<UIState<RecurringOrderDetailResponse>> = MutableLiveData()
    val orderHistoryState: MutableLiveData<UIState<RecurringOrderHistoryResponse>> = MutableLiveData()
    /**
     * orderChangeState and cancelState carry the same response type as orderDetailState but are
     * separate fields, so a toggle or cancel result does not replace the loaded detail.
     */
    val orderChangeState: MutableLiveData<UIState<RecurringOrderDetailResponse>> = MutableLiveData()
    val cancelState: MutableLiveData<UIState<RecurringOrderDetailResponse>> = MutableLiveData()
    val userState: MutableLiveData<UIState<GssUser>> = MutableLiveData()

    fun getRecurringOrderDetails(assetCategory: String?, orderId: String?) {
        // With the null-safe call, the arguments, buildSingle included, are evaluated only when
        // recurringUseCase is non-null, and Kotlin smart-casts the stable val inside them.
        recurringUseCase?.execute(recurringUseCase.buildSingle(recurringUseCase.recurringRepository.getRecurringOrderDetails(assetCategory, orderId)), object : DisposableSingleObserver<Any>() {
            override fun onError(throwable: Throwable) {
                CommonHelpers.setError(throwable, orderDetailState)
            }

            override fun onSuccess(response: Any) {
                orderDetailState.value =
                    UIState.Success(response as RecurringOrderDetailResponse)
            }
        })
    }

    fun getRecurringOrderHistory(assetCategory: String?, orderId: String?) {
        // History comes from the repository's getRecurringDetails, not from
        // getRecurringOrderDetails.
        recurringUseCase?.execute(recurringUseCase.buildSingle(recurringUseCase.recurringRepository.getRecurringDetails(assetCategory, orderId)), object : DisposableSingleObserver<Any>() {
            override fun onError(throwable: Throwable) {
                CommonHelpers.setError(throwable, orderHistoryState)
            }

            override fun onSuccess(response: Any) {
                orderHistoryState.value =
                    UIState.Success(response as RecurringOrderHistoryResponse)
            }
        })
    }

    fun cancelOrder(orderId: String?, request: RecurringOrderCancelRequest) {
        // setLoading runs before the null check, so if recurringUseCase is null, cancelState keeps
        // whatever setLoading put there.
        CommonHelpers.setLoading(this.cancelState)
        recurringUseCase?.execute(recurringUseCase.buildSingle(recurringUseCase.recurringRepository.cancelOrder(orderId, request)), object : DisposableSingleObserver<Any>() {
            override fun onError(throwable: Throwable) {
                CommonHelpers.setError(throwable, cancelState)
            }

            override fun onSuccess(response: Any) {
                cancelState.value = UIState.Success(response as RecurringOrderDetailResponse)
            }
        })
    }

    fun getUserData(location: String) {
        CommonHelpers.setLoading(this.userState)
        // GssKycUseCase takes its Params after the observer; location is passed with null as the
        // second field.
        gssKycUseCase.execute(object : DisposableSingleObserver<Any>() {
            override fun onError(throwable: Throwable) {
                CommonHelpers.setError(throwable, userState)
            }

            override fun onSuccess(response: Any) {
                userState.value = UIState.Success(response as GssUser)
            }
        }, GssKycUseCase.Params(location, null))
    }

    fun changeOrderStatus(orderId: String?, request: RecurringOrderToggleRequest) {
        CommonHelpers.setLoading(this.orderChangeState)

        this.recurringUseCase?.let { useCase ->
            useCase.execute(useCase.buildSingle(useCase.recurringRepository.changeOrderStatus(orderId, request)),
                object: DisposableSingleObserver<RecurringOrderDetailResponse>() {
                    override fun onError(throwable: Throwable) {
                        CommonHelpers.setError(throwable, this@RecurringDetailViewModel.orderChangeState)
                    }

                    override fun onSuccess(response: RecurringOrderDetailResponse) {
                        this@RecurringDetailViewModel.orderChangeState.value =
                            UIState.Success(response)
                    }
                })
        }
    }
}
