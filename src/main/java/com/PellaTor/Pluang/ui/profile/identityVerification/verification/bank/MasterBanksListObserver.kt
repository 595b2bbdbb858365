package com.pellator.Pluang.ui.profile.identityVerification.verification.bank

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.userBankAccount.Bank
import io.reactivex.observers.DisposableSingleObserver

/**
 * Publishes the master bank list to AddBankViewModel.banks, or an ErrorHelper-built ErrorModel to
 * errors; an empty list is delivered unchanged.
 */
class MasterBanksListObserver (private val viewModel: AddBankViewModel) : DisposableSingleObserver<List<Bank>>() {

    override fun onSuccess(banks: List<Bank>) {
        viewModel.banks.value = banks
    }

    override fun onError(e: Throwable) {
        viewModel.errors.value = ErrorHelper.fromThrowable(e)
    }
}
