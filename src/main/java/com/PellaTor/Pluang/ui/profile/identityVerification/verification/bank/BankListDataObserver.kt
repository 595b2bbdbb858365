/*
 * Publishes the UserKyc1And2 result to BankListViewModel.userKyc1And2, or converts the failure
 * through ErrorHelper into its errors field; one instance serves one request only.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.bank

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.userProfile.UserKyc1And2
import io.reactivex.observers.DisposableSingleObserver

class BankListDataObserver(private val viewModel: BankListViewModel) : DisposableSingleObserver<UserKyc1And2>() {
    override fun onSuccess(userKyc1And2: UserKyc1And2) {
        viewModel.userKyc1And2.value = userKyc1And2
    }

    override fun onError(e: Throwable) {
        viewModel.errors.value = ErrorHelper.fromThrowable(e)
    }
}
