/*
 * Receives the profile fetch result. On success it passes the user to the navigator's showUser,
 * then publishes it on userLiveData. On failure it converts the throwable to an ErrorModel for
 * showError. A null reference turns both navigator calls into no-ops.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.emailverification

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.userProfile.User
import io.reactivex.observers.DisposableSingleObserver

class GetUserProfileObserver(private val viewModel: EmailVerificationViewModel) : DisposableSingleObserver<User>() {

    override fun onSuccess(user: User) {
        val navigator = viewModel.reference
        navigator?.showUser(user)
        viewModel.userLiveData.value = user
    }

    override fun onError(throwable: Throwable) {
        val navigator = viewModel.reference
        navigator?.showError(ErrorHelper.fromThrowable(throwable))
    }
}
