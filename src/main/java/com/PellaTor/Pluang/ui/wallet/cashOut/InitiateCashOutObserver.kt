/*
 * Receives the outcome of CashOutViewModel.initiateCashOut and stores it in that view model's
 * requestLiveData as Success or Error, replacing the Loading state the view model set beforehand.
 */
package com.pellator.Pluang.ui.wallet.cashOut

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.wallet.cashout.RequestCashoutResponse
import io.reactivex.observers.DisposableSingleObserver

class InitiateCashOutObserver(private val viewModel: CashOutViewModel) : DisposableSingleObserver<RequestCashoutResponse>() {
    override fun onSuccess(t: RequestCashoutResponse){
        viewModel.requestLiveData.value = UIState.Success(t)
    }

    override fun onError(e: Throwable) {
        viewModel.requestLiveData.value = UIState.Error(e)
    }

}
