/*
 * Plays the same role as AddUserFundBankObserver but for BankListViewModel: the returned list goes
 * to addedMutualFundBanks, and a failure becomes an ErrorModel on errors.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.bank

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.userBankAccount.UserBank
import io.reactivex.observers.DisposableSingleObserver

class BankListAddUserFundBankObserver(private val viewModel: BankListViewModel) : DisposableSingleObserver<List<UserBank>>() {
    override fun onSuccess(userBanks: List<UserBank>) {
        viewModel.addedMutualFundBanks.value = userBanks
    }

    override fun onError(e: Throwable) {
        viewModel.errors.value = ErrorHelper.fromThrowable(e)
    }
}
