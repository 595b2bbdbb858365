/*
 * Forwards a successful UserBankAccountResponse to BankListViewModel.userBankAccountResponse and a
 * failed request to its errors field; values are set directly, so delivery must happen on the main
 * thread.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.bank

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.userBankAccount.UserBankAccountResponse
import io.reactivex.observers.DisposableSingleObserver

class BankListUserBankAccountsObserver(private val viewModel: BankListViewModel) : DisposableSingleObserver<UserBankAccountResponse>() {
    override fun onSuccess(userBankAccountResponse: UserBankAccountResponse) {
        viewModel.userBankAccountResponse.value = userBankAccountResponse
    }

    override fun onError(e: Throwable) {
        viewModel.errors.value = ErrorHelper.fromThrowable(e)
    }
}
