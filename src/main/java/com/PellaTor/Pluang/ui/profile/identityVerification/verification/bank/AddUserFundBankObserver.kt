/*
 * Publishes the list returned after adding a mutual fund bank account to
 * AddBankViewModel.userBanks; any failure becomes an ErrorModel on the view model's errors field.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.bank

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.userBankAccount.UserBank
import io.reactivex.observers.DisposableSingleObserver

class AddUserFundBankObserver(private val viewModel: AddBankViewModel) : DisposableSingleObserver<List<UserBank>>() {
    override fun onSuccess(userBanks: List<UserBank>) {
        viewModel.userBanks.value = userBanks
    }

    override fun onError(e: Throwable) {
        viewModel.errors.value = ErrorHelper.fromThrowable(e)
    }
}
