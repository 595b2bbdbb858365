/*
 * Routes a user-profile result into MutualFundVerificationViewModel. Success sets userLiveData;
 * failure posts an ErrorHelper-converted error to the shared errorLiveData.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.userProfile.User

import io.reactivex.observers.DisposableSingleObserver

class UserProfileObserver(private val viewModel: MutualFundVerificationViewModel) : DisposableSingleObserver<User>() {

    override fun onSuccess(data: User) {
        viewModel.userLiveData.value = data
    }

    override fun onError(e: Throwable) {
        viewModel.errorLiveData.value = ErrorHelper.fromThrowable(e)
    }

}
