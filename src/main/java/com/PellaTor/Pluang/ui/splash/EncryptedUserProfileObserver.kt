/*
 * Receives the combined profile-and-key result of SplashViewModel.getUserProfileWithEncryptedKey.
 * It posts the result to userAndKeyLiveData, or posts the error converted by ErrorHelper to
 * errorLiveData.
 */
package com.pellator.Pluang.ui.splash

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.userProfile.UserAndEncryptionKey
import io.reactivex.observers.DisposableSingleObserver

class EncryptedUserProfileObserver(private val viewModel: SplashViewModel) : DisposableSingleObserver<UserAndEncryptionKey>() {

    override fun onSuccess(t: UserAndEncryptionKey) {
        viewModel.userAndKeyLiveData.postValue(t)
    }

    override fun onError(e: Throwable) {
        viewModel.errorLiveData.postValue(ErrorHelper.fromThrowable(e))
    }

}
