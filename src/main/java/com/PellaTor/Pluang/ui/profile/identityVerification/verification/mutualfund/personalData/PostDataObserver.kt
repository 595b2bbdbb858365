/*
 * Forwards a KYC upload's outcome to the view model's reference: the response message on success,
 * or the failure converted by ErrorHelper. The message is null when data is absent, and nothing is
 * shown while reference is null.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.personalData

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.userProfile.PostKycResponse
import io.reactivex.observers.DisposableSingleObserver

class PostDataObserver(private val viewModel: PersonalDataViewModel) : DisposableSingleObserver<PostKycResponse>() {
    override fun onSuccess(response: PostKycResponse) {
        viewModel.reference?.showMessage(response.data?.message)
    }

    override fun onError(e: Throwable) {
        viewModel.reference?.onError(ErrorHelper.fromThrowable(e))
    }
}
