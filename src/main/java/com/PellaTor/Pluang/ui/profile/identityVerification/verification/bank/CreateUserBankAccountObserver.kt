package com.pellator.Pluang.ui.profile.identityVerification.verification.bank

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.userBankAccount.CreateUserBankAccountResponse
import io.reactivex.observers.DisposableSingleObserver

/**
 * Publishes the create response to AddBankViewModel.createBankAccountResponse, kept apart from the
 * update result, and routes failures through ErrorHelper into the shared errors field; one
 * instance handles one request.
 */
class CreateUserBankAccountObserver(private val viewModel: AddBankViewModel) : DisposableSingleObserver<CreateUserBankAccountResponse>() {
    override fun onSuccess(createUserBankAccountResponse: CreateUserBankAccountResponse) {
        viewModel.createBankAccountResponse.value = createUserBankAccountResponse
    }

    override fun onError(e: Throwable) {
        viewModel.errors.value = ErrorHelper.fromThrowable(e)
    }
}
