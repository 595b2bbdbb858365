/*
 * Receives the result of the verification email request. The response body is ignored, and success
 * only triggers showEmailSentDialog. A failure is converted by ErrorHelper and passed to
 * showError. Nothing reaches the screen while the view model has no navigator reference.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.emailverification

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.StringDataResponse
import io.reactivex.observers.DisposableSingleObserver

class RequestEmailVerificationEmailObserver(private val viewModel: EmailVerificationViewModel) :
    DisposableSingleObserver<StringDataResponse>() {

    override fun onSuccess(stringDataResponse: StringDataResponse) {
        val navigator = viewModel.reference
        navigator?.showEmailSentDialog()
    }

    override fun onError(throwable: Throwable) {
        val navigator = viewModel.reference
        navigator?.showError(ErrorHelper.fromThrowable(throwable))
    }
}
