package com.pellator.Pluang.ui.profile.identityVerification.verification.bank

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.userBankAccount.AccountName
import io.reactivex.observers.DisposableSingleObserver

/**
 * Sets AddBankViewModel.accountName to the name found for an account number; on failure
 * accountName keeps its old value and the ErrorModel goes to errors.
 */
class FetchedAccountNameObserver(private val viewModel: AddBankViewModel) : DisposableSingleObserver<AccountName>() {
    override fun onSuccess(accountName: AccountName) {
        viewModel.accountName.value = accountName
    }

    override fun onError(e: Throwable) {
        viewModel.errors.value = ErrorHelper.fromThrowable(e)
    }
}
