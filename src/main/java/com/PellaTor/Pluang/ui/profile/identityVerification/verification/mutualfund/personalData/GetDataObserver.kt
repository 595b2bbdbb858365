/*
 * Forwards the KYC records requested by PersonalDataViewModel.getData, or the failure converted by
 * ErrorHelper, to the view model's reference. Either outcome is dropped while reference is null.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.personalData

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.userProfile.UserKyc1And2
import io.reactivex.observers.DisposableSingleObserver

class GetDataObserver(private val viewModel: PersonalDataViewModel) : DisposableSingleObserver<UserKyc1And2>() {

    override fun onSuccess(userKyc1And2: UserKyc1And2) {
        viewModel.reference?.onKycLoaded(userKyc1And2)
    }

    override fun onError(e: Throwable) {
        viewModel.reference?.onError(ErrorHelper.fromThrowable(e))
    }
}
