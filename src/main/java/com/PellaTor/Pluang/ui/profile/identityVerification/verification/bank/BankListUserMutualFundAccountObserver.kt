/*
 * Hands the list of the user's mutual fund accounts to BankListViewModel.userMutualFundAccounts,
 * or an ErrorHelper-built ErrorModel to errors; an empty list is published as is.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.bank

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.userBankAccount.UserBank
import io.reactivex.observers.DisposableSingleObserver

class BankListUserMutualFundAccountObserver(private val viewModel: BankListViewModel) : DisposableSingleObserver<List<UserBank>>() {
    override fun onSuccess(userMutualFundAccounts: List<UserBank>) {
        viewModel.userMutualFundAccounts.value = userMutualFundAccounts
    }

    override fun onError(e: Throwable) {
        viewModel.errors.value = ErrorHelper.fromThrowable(e)
    }
}
