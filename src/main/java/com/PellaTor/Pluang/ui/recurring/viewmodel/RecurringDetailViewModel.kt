package com.pellator.Pluang.ui.recurring.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.paging.a
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.recurring.RecurringOrderDetailResponse
import com.pellator.domain.model.recurring.RecurringOrderHistoryResponse
import com.pellator.domain.model.recurring.RecurringOrderToggleRequest
import com.pellator.domain.model.userProfile.GssUser
import com.pellator.domain.usecases.recurring.RecurringUseCase
import com.pellator.domain.usecases.user.GssKycUseCase
import io.reactivex.observers.DisposableSingleObserver

/**
 * recurringUseCase is nullable. When it is null, every order request below is skipped and the
 * related state keeps its last value.
 */
class RecurringDetailViewModel(
    val recurringUseCase: RecurringUseCase?,
    val gssKycUseCase: GssKycUseCase
): BaseViewModel<Any>() {
    val orderDetailState: MutableLiveData<UIState<RecurringOrderDetailResponse>> = MutableLiveData()
    val orderHistoryState: MutableLiveData<UIState<RecurringOrderHistoryResponse>> = MutableLiveData()
    /**
     * This is kept apart from cancelState although both carry an order detail, so a status toggle
     * and a cancel never overwrite each other's result.
     */
    val orderChangeState: MutableLiveData<UIState<RecurringOrderDetailResponse>> = MutableLiveData()
    val cancelState: MutableLiveData<UIState<RecurringOrderDetailResponse>> = MutableLiveData()
    val userState: MutableLiveData<UIState<GssUser>> = MutableLiveData()

    /**
     * No loading state is set here or in getRecurringOrderHistory, so observers keep the previous
     * value until the new one arrives.
     */
    fun getRecurringOrderDetails(orderId: String) {
        recurringUseCase?.executeGetRecurringOrderDetails(object : DisposableSingleObserver<Any>() {
            override fun onError(throwable: Throwable) {
                a.x(throwable, orderDetailState)
            }

            override fun onSuccess(response: Any) {
                orderDetailState.value =
                    UIState.Success(response as RecurringOrderDetailResponse)
            }
        }, orderId)
    }

    fun getRecurringOrderHistory(orderId: String) {
        recurringUseCase?.executeGetRecurringOrderHistory(object : DisposableSingleObserver<Any>() {
            override fun onError(throwable: Throwable) {
                a.x(throwable, orderHistoryState)
            }

            override fun onSuccess(response: Any) {
                orderHistoryState.value =
                    UIState.Success(response as RecurringOrderHistoryResponse)
            }
        }, orderId)
    }

    fun cancelOrder(orderId: String, request: RecurringOrderToggleRequest) {
        // This runs before the null-safe call, so with a null use case cancelState stays at this
        // loading value.
        this.setUIStateLoading(this.cancelState)
        recurringUseCase?.executeCancelOrder(object : DisposableSingleObserver<Any>() {
            override fun onError(throwable: Throwable) {
                a.x(throwable, cancelState)
            }

            override fun onSuccess(response: Any) {
                cancelState.value = UIState.Success(response as RecurringOrderDetailResponse)
            }
        }, orderId, request)
    }

    fun getUserData() {
        this.setUIStateLoading(this.userState)
        gssKycUseCase.executeGetUserData(object : DisposableSingleObserver<Any>() {
            override fun onError(throwable: Throwable) {
                a.x(throwable, userState)
            }

            override fun onSuccess(response: Any) {
                userState.value = UIState.Success(response as GssUser)
            }
        })
    }

    fun changeOrderStatus(orderId: String, request: RecurringOrderToggleRequest) {
        a.t(this.orderChangeState)

        // The Single is built straight from the repository with a typed observer, so unlike the
        // other calls here no cast is needed.
        this.recurringUseCase?.let { useCase ->
            useCase.execute(useCase.buildSingle(useCase.repository.changeOrderStatus(orderId, request)),
                object: DisposableSingleObserver<RecurringOrderDetailResponse>() {
                    override fun onError(throwable: Throwable) {
                        a.x(throwable, this@RecurringDetailViewModel.orderChangeState)
                    }

                    override fun onSuccess(response: RecurringOrderDetailResponse) {
                        this@RecurringDetailViewModel.orderChangeState.value =
                            UIState.Success(response)
                    }
                })
        }
    }
}
