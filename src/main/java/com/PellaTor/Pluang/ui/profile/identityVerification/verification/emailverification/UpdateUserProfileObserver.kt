/*
 * Receives the profile update result. On success it calls onProfileUpdated, which in the fragment
 * chains the verification email request, and then publishes the user on userLiveData. On failure
 * it passes an ErrorModel to showError.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.emailverification

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.userProfile.User
import io.reactivex.observers.DisposableSingleObserver

class UpdateUserProfileObserver(private val viewModel: EmailVerificationViewModel) :
    DisposableSingleObserver<User>() {

    override fun onSuccess(user: User) {
        val navigator = viewModel.reference
        navigator?.onProfileUpdated(user)
        viewModel.userLiveData.value = user
    }

    override fun onError(throwable: Throwable) {
        val navigator = viewModel.reference
        navigator?.showError(ErrorHelper.fromThrowable(throwable))
    }
}
