/*
 * Backs the recurring-buy screens by turning use-case calls into UIState values on four LiveData
 * fields that the UI observes. Each loader runs a Single through a use case with a
 * DisposableSingleObserver. On success it wraps the response in UIState.Success, and on failure it
 * passes the throwable to CommonHelpers.setError with the same field. assetState and
 * calculateState are each written by two different methods, so observers see whichever response
 * arrived last. getWalletBalanceData depends on call order, because it fetches only after an asset
 * load has succeeded.
 */
package com.pellator.Pluang.ui.recurring.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.accountBalance.AccountBalanceResponse
import com.pellator.domain.model.accountBalance.WalletBalance
import com.pellator.domain.model.recurring.RecurringAssetResponse
import com.pellator.domain.model.recurring.RecurringCalculateResponse
import com.pellator.domain.usecases.recurring.RecurringUseCase
import com.pellator.domain.usecases.wallet.AccountBalanceUseCase
import com.pellator.domain.usecases.wallet.CashWalletUseCase
import io.reactivex.observers.DisposableSingleObserver

/**
 * recurringUseCase and cashWalletUseCase have their repositories reached directly to build
 * Singles, while accountBalanceUseCase is run with its own Params.
 */
class RecurringBuyViewModel(
    val recurringUseCase: RecurringUseCase,
    val accountBalanceUseCase: AccountBalanceUseCase,
    val cashWalletUseCase: CashWalletUseCase
): BaseViewModel<Any>() {
    val calculateState: MutableLiveData<UIState<RecurringCalculateResponse>> = MutableLiveData()
    /**
     * Written by getRecurringAssetData and getAssetDataForAmend, and read by getWalletBalanceData
     * as its precondition.
     */
    val assetState: MutableLiveData<UIState<RecurringAssetResponse>> = MutableLiveData()
    val accountBalanceState: MutableLiveData<UIState<AccountBalanceResponse>> = MutableLiveData()
    /**
     * Written only by getWalletBalanceData.
     */
    val walletBalanceState: MutableLiveData<UIState<WalletBalance>> = MutableLiveData()

    /**
     * The expression body returns whatever execute returns. No loading value is written first, so
     * accountBalanceState changes only when the request finishes.
     */
    fun getAccountBalance() = this.accountBalanceUseCase.execute(
        object : DisposableSingleObserver<AccountBalanceResponse>() {
            override fun onError(throwable: Throwable) {
                CommonHelpers.setError(throwable, accountBalanceState)
            }

            override fun onSuccess(response: AccountBalanceResponse) {
                accountBalanceState.value = UIState.Success(response)
            }
        }, AccountBalanceUseCase.Params.newInstance())

    fun getRecurringAssetData(assetId: Int, assetCategory: String?) {
        CommonHelpers.setLoading(this.assetState)
        // The observer is typed Any, so the success value is cast to RecurringAssetResponse before
        // it is wrapped.
        recurringUseCase.execute(recurringUseCase.buildSingle(recurringUseCase.recurringRepository.getRecurringOrdersByPage(assetId, assetCategory)), object : DisposableSingleObserver<Any>() {
            override fun onError(throwable: Throwable) {
                CommonHelpers.setError(throwable, assetState)
            }

            override fun onSuccess(response: Any) {
                assetState.value = UIState.Success(response as RecurringAssetResponse)
            }
        })
    }

    /**
     * Writes the same assetState as getRecurringAssetData but looks the data up by orderId instead
     * of assetId, so an observer cannot tell which call produced the value.
     */
    fun getAssetDataForAmend(assetCategory: String?, orderId : String?) {
        CommonHelpers.setLoading(this.assetState)
        this.recurringUseCase.execute(recurringUseCase.buildSingle(recurringUseCase.recurringRepository.getAssetDataForAmend(assetCategory, orderId)),
            object : DisposableSingleObserver<Any>() {
                override fun onError(throwable: Throwable) {
                    CommonHelpers.setError(throwable, assetState)
                }

                override fun onSuccess(response: Any) {
                    assetState.value = UIState.Success(response as RecurringAssetResponse)
                }
            })
    }

    fun validateDataForAmend(assetCategory: String?, investmentPerCycle: Double?, durationKey: String?, assetId: String?, userInvestmentId: Int, isNew: Boolean) {
        CommonHelpers.setLoading(this.calculateState)
        // The repository takes these arguments in a different order: durationKey goes last, after
        // isNew.
        this.recurringUseCase.execute(recurringUseCase.buildSingle(recurringUseCase.recurringRepository.validateDataForAmend(assetCategory, investmentPerCycle, assetId, userInvestmentId, isNew, durationKey)),
            object : DisposableSingleObserver<Any>() {
                override fun onError(throwable: Throwable) {
                    CommonHelpers.setError(throwable, calculateState)
                }

                override fun onSuccess(response: Any) {
                    calculateState.value = UIState.Success(response as RecurringCalculateResponse)
                }
            })
    }

    fun getWalletBalanceData() {
        // The wallet request is sent only when assetState currently holds UIState.Success. If it
        // is null or holds any other value, the method returns without touching
        // walletBalanceState. For example, a call made before getRecurringAssetData has succeeded
        // fetches nothing.
        this.assetState.value?.let {
            if (it is UIState.Success) {
                this.cashWalletUseCase.execute(cashWalletUseCase.buildSingle(cashWalletUseCase.walletRepository.walletBalance), object : DisposableSingleObserver<Any>() {
                    override fun onError(throwable: Throwable) {
                        CommonHelpers.setError(throwable, walletBalanceState)
                    }

                    override fun onSuccess(response: Any) {
                        walletBalanceState.value = UIState.Success(response as WalletBalance)
                    }
                })
            }
        }
    }

    fun getCalculateData(assetCategory: String?, amount: Double, currentPrice: Double, frequency: String?, assetId: Int, isFrequencyBuy: Boolean, maxPrice: String?, startDate: String?, duration: String?) {
        CommonHelpers.setLoading(this.calculateState)
        recurringUseCase.execute(recurringUseCase.buildSingle(recurringUseCase.recurringRepository.updateRecurringBuyPlan(assetCategory, amount, currentPrice, frequency, assetId, isFrequencyBuy, maxPrice, startDate, duration)), object : DisposableSingleObserver<Any>() {
            override fun onError(throwable: Throwable) {
                CommonHelpers.setError(throwable, calculateState)
            }

            override fun onSuccess(response: Any) {
                calculateState.value = UIState.Success(response as RecurringCalculateResponse)
            }
        })
    }
}
