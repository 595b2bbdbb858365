package com.pellator.Pluang.ui.profile.identityVerification.verification.bank

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.userBankAccount.DeleteUserBankResponse
import io.reactivex.observers.DisposableSingleObserver

/**
 * Receives the result of deleting a user bank account and sets
 * AddBankViewModel.deleteBankResponse; a failure instead becomes an ErrorModel on errors, leaving
 * deleteBankResponse at its previous value.
 */
class DeleteBankAccountObserver (private val viewModel: AddBankViewModel) : DisposableSingleObserver<DeleteUserBankResponse>() {
    override fun onSuccess(deleteUserBankResponse: DeleteUserBankResponse) {
        viewModel.deleteBankResponse.value = deleteUserBankResponse
    }

    override fun onError(e: Throwable) {
        viewModel.errors.value = ErrorHelper.fromThrowable(e)
    }
}
