package com.pellator.Pluang.ui.profile.identityVerification.verification.bank

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.userBankAccount.AccountNameValidationResponse
import io.reactivex.observers.DisposableSingleObserver

/**
 * Writes an AccountNameValidationResponse into AddBankViewModel.accountNameValidationResponse on
 * success and a converted ErrorModel into errors on failure; like the other observers it serves
 * one subscription and sets values directly, so it needs main-thread delivery.
 */
class ValidateUserAccountNameObserver(private val viewModel: AddBankViewModel) : DisposableSingleObserver<AccountNameValidationResponse>() {
    override fun onSuccess(accountNameValidationResponse: AccountNameValidationResponse) {
        viewModel.accountNameValidationResponse.value = accountNameValidationResponse
    }

    override fun onError(e: Throwable) {
        viewModel.errors.value = ErrorHelper.fromThrowable(e)
    }
}
