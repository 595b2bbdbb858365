/*
 * Stores the account name returned to WalletViewModel.getFetchedAccountName in accountNameState as
 * UIState.Success; when the request fails, the error goes to CommonHelpers.setError with that
 * state.
 */
package com.pellator.Pluang.ui.wallet

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.userBankAccount.AccountName
import io.reactivex.observers.DisposableSingleObserver

class GetFetchedAccountNameObserver(private val viewModel: WalletViewModel) : DisposableSingleObserver<AccountName>() {
    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.accountNameState)
    }

    override fun onSuccess(t: AccountName) {
        viewModel.accountNameState.value = UIState.Success(t)
    }

}
