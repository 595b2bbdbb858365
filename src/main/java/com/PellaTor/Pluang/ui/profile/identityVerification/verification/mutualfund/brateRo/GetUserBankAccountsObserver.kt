/*
 * Stores the user's bank-account response in userBankAccount, which the view model's userBanks
 * list is read from; failures become an ErrorModel in errors.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.userBankAccount.UserBankAccountResponse

import io.reactivex.observers.DisposableSingleObserver

class GetUserBankAccountsObserver(private val viewModel: InvestorsProfileViewModel) :
    DisposableSingleObserver<UserBankAccountResponse>() {
    override fun onSuccess(t: UserBankAccountResponse) {
        // This replaces any earlier response, and userBanks reflects it on its next read.
        viewModel.userBankAccount.value = t
    }

    override fun onError(e: Throwable) {
        viewModel.errors.setValue(ErrorHelper.fromThrowable(e))
    }
}
