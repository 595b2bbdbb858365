/*
 * Receives the zipped settings-and-input result of CashOutViewModel.getInputScreenData and writes
 * it into that view model's activityLiveData as Success, or writes the failure as Error.
 */
package com.pellator.Pluang.ui.wallet.cashOut

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.wallet.cashout.CashOutActivityResponse
import io.reactivex.observers.DisposableSingleObserver

class GetInputScreenDataObserver(private val viewModel: CashOutViewModel) : DisposableSingleObserver<CashOutActivityResponse>() {
    override fun onSuccess(t: CashOutActivityResponse){
        viewModel.activityLiveData.value = UIState.Success(t)
    }

    override fun onError(e: Throwable) {
        viewModel.activityLiveData.value = UIState.Error(e)
    }

}
