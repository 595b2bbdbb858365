/*
 * Runs a two-step margin transfer for the screen. The calculation request publishes to
 * _conversionResult, and the completion request publishes to _completionResult through
 * MarginCompletedObserver. Each call first sets its LiveData to loading, then turns the repository
 * call into a Single with the use case and executes it. Observers therefore see loading before
 * success or error.
 */
package com.pellator.Pluang.ui.wallet.usd

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.assets.stock.globalStock.MarginCompletedResponse
import com.pellator.domain.model.assets.stock.globalStock.MarginConversionCalculateResponse
import com.pellator.domain.model.assets.stock.globalStock.MarginRequest
import com.pellator.domain.usecases.wallet.usd.LeverageWalletUseCase
import io.reactivex.observers.DisposableSingleObserver

class LeverageWalletViewModel constructor(
    leverageWalletUseCase: LeverageWalletUseCase
) : BaseViewModel<Any>() {

    val useCase: LeverageWalletUseCase = leverageWalletUseCase

    val _conversionResult = MutableLiveData<UIState<MarginConversionCalculateResponse>>()

    /**
     * Public because MarginCompletedObserver, a separate class, writes its success or error here.
     */
    val _completionResult = MutableLiveData<UIState<MarginCompletedResponse>>()

    fun calculateMarginTransfer(transactionType: String, amount: Double, currency: String, fee: Long?) {
        CommonHelpers.setLoading(_conversionResult)
        // fee may be null, and it is passed to the repository unchanged.
        val observable = useCase.walletRepository.calculateMarginTransferTransaction(transactionType, amount, currency, fee)
        val singleObservable = useCase.buildSingle(observable)
        useCase.executeSingle(singleObservable, object : DisposableSingleObserver<Any>() {
            override fun onSuccess(t: Any) {
                // The observer is typed Any, so the result is cast to the calculation response
                // before it is wrapped as Success.
                _conversionResult.value = UIState.Success(t as MarginConversionCalculateResponse)
            }

            override fun onError(e: Throwable) {
                CommonHelpers.setError(e, _conversionResult)
            }
        })
    }

    /** Sends the transfer; MarginCompletedObserver publishes the result into _completionResult. */
    fun completeMarginTransferTransaction(request: MarginRequest, transactionType: String) {
        CommonHelpers.setLoading(_completionResult)
        useCase.executeSingle(useCase.buildSingle(useCase.walletRepository.completeMarginTransferTransaction(request, transactionType)),
            MarginCompletedObserver(this))
    }

}
