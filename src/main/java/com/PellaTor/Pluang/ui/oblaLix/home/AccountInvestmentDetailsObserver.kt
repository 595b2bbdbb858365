/*
 * Receives the account-details result requested by OblaLixViewModel.getAccountInvestmentDetails
 * and writes it into the view model's accountState. A success becomes UIState.Success through
 * postValue, which may be called from any thread, and an error goes to CommonHelpers.postError
 * together with accountState.
 */
package com.pellator.Pluang.ui.oblaLix.home

import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.oblaLix.OblaLixAccountResponse
import io.reactivex.observers.DisposableSingleObserver

class AccountInvestmentDetailsObserver(val viewModel: OblaLixViewModel) : DisposableSingleObserver<OblaLixAccountResponse>(){
    override fun onSuccess(oblaLixAccountResponse: OblaLixAccountResponse) {
        viewModel.accountState.postValue(UIState.Success(oblaLixAccountResponse))
    }

    override fun onError(e: Throwable) {
        CommonHelpers.postError(e, viewModel.accountState)
    }
}
