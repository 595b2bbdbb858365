/*
 * Publishes the bank list fetched by WalletViewModel.getBankMasterList into bankListState as
 * UIState.Success, unchanged and unfiltered; a failure goes to CommonHelpers.setError with that
 * state.
 */
package com.pellator.Pluang.ui.wallet

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.userBankAccount.Bank
import io.reactivex.observers.DisposableSingleObserver

class GetBankMasterListObserver(private val viewModel: WalletViewModel) : DisposableSingleObserver<List<Bank>>() {
    override fun onError(e: Throwable) {
       com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.bankListState)
    }

    override fun onSuccess(t: List<Bank>) {

        viewModel.bankListState.value = UIState.Success(t)
    }

}
