package com.pellator.Pluang.ui.recurring.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.paging.a
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.accountBalance.AccountBalanceResponse
import com.pellator.domain.model.accountBalance.WalletBalance
import com.pellator.domain.model.recurring.RecurringAssetResponse
import com.pellator.domain.model.recurring.RecurringCalculateRequest
import com.pellator.domain.model.recurring.RecurringCalculateResponse
import com.pellator.domain.usecases.recurring.RecurringUseCase
import com.pellator.domain.usecases.wallet.AccountBalanceUseCase
import com.pellator.domain.usecases.wallet.CashWalletUseCase
import io.reactivex.observers.DisposableSingleObserver

/**
 * Each request writes its result into one of the LiveData fields below. The casts in onSuccess
 * throw ClassCastException if a use case delivers any other type.
 */
class RecurringBuyViewModel(
    val recurringUseCase: RecurringUseCase,
    val accountBalanceUseCase: AccountBalanceUseCase,
    val cashWalletUseCase: CashWalletUseCase
): BaseViewModel<Any>() {
    /**
     * Both getCalculateData and validateDataForAmend write here, so observers hold whichever of
     * the two finished last.
     */
    val calculateState: MutableLiveData<UIState<RecurringCalculateResponse>> = MutableLiveData()
    /**
     * Both getRecurringAssetData and getAssetDataForAmend write here, so observers hold whichever
     * of the two finished last.
     */
    val assetState: MutableLiveData<UIState<RecurringAssetResponse>> = MutableLiveData()
    val accountBalanceState: MutableLiveData<UIState<AccountBalanceResponse>> = MutableLiveData()
    val walletBalanceState: MutableLiveData<UIState<WalletBalance>> = MutableLiveData()

    /**
     * Unlike the other requests, no loading state is set first, so accountBalanceState keeps its
     * previous value until the response arrives.
     */
    fun getAccountBalance() = this.accountBalanceUseCase.executeGetBalance(
        object : DisposableSingleObserver<Any>() {
            override fun onError(throwable: Throwable) {
                a.x(throwable, accountBalanceState)
            }

            override fun onSuccess(response: Any) {
                accountBalanceState.value = UIState.Success(response as AccountBalanceResponse)
            }
        })

    fun getRecurringAssetData() {
        this.setUIStateLoading(this.assetState)
        recurringUseCase.executeGetRecurringAssetData(object : DisposableSingleObserver<Any>() {
            override fun onError(throwable: Throwable) {
                a.x(throwable, assetState)
            }

            override fun onSuccess(response: Any) {
                assetState.value = UIState.Success(response as RecurringAssetResponse)
            }
        })
    }

    fun getAssetDataForAmend(orderId : String) {
        this.setUIStateLoading(this.assetState)
        this.recurringUseCase.executeGetRecurringAssetDataForAmend(
            object : DisposableSingleObserver<Any>() {
                override fun onError(throwable: Throwable) {
                    a.x(throwable, assetState)
                }

                override fun onSuccess(response: Any) {
                    assetState.value = UIState.Success(response as RecurringAssetResponse)
                }
            }, orderId)
    }

    fun validateDataForAmend(orderId : String, requestData: RecurringCalculateRequest?) {
        this.setUIStateLoading(this.calculateState)
        this.recurringUseCase.executeValidateDataForAmend(
            object : DisposableSingleObserver<Any>() {
                override fun onError(throwable: Throwable) {
                    a.x(throwable, calculateState)
                }

                override fun onSuccess(response: Any) {
                    calculateState.value = UIState.Success(response as RecurringCalculateResponse)
                }
            }, orderId, requestData)
    }

    /**
     * This needs a successful asset response. While assetState is empty, loading or failed, no
     * request is sent and walletBalanceState is left unchanged.
     */
    fun getWalletBalanceData() {
        this.assetState.value?.let {
            if (it is UIState.Success) {
                // The resource id is taken from the asset response and passed on as is, even when
                // it is null.
                this.cashWalletUseCase.executeGetWalletBalance(object : DisposableSingleObserver<Any>() {
                    override fun onError(throwable: Throwable) {
                        a.x(throwable, walletBalanceState)
                    }

                    override fun onSuccess(response: Any) {
                        walletBalanceState.value = UIState.Success(response as WalletBalance)
                    }
                }, it.data?.data?.resourceId)
            }
        }
    }

    fun getCalculateData(requestData: RecurringCalculateRequest?) {
        this.setUIStateLoading(this.calculateState)
        recurringUseCase.executeValidateData(object : DisposableSingleObserver<Any>() {
            override fun onError(throwable: Throwable) {
                a.x(throwable, calculateState)
            }

            override fun onSuccess(response: Any) {
                calculateState.value = UIState.Success(response as RecurringCalculateResponse)
            }
        }, requestData)
    }
}
