package com.pellator.Pluang.ui.profile.identityVerification.verification.bank

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.userBankAccount.CreateUserBankAccountResponse
import io.reactivex.observers.DisposableSingleObserver

/**
 * Takes the same response type as the create observer but writes it to
 * AddBankViewModel.updateBankAccountResponse, so create and update results stay apart; failures go
 * to errors.
 */
class UpdateUserBankAccountObserver(private val viewModel: AddBankViewModel) : DisposableSingleObserver<CreateUserBankAccountResponse>(){
    override fun onSuccess(createUserBankAccountResponse: CreateUserBankAccountResponse) {
        viewModel.updateBankAccountResponse.value = createUserBankAccountResponse
    }

    override fun onError(e: Throwable) {
        viewModel.errors.value = ErrorHelper.fromThrowable(e)
    }
}
