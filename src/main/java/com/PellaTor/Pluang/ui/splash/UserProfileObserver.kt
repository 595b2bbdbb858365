/*
 * Delivers the result of SplashViewModel.fetchUserProfile. The User is posted to userLiveData, and
 * any failure is converted by ErrorHelper and posted to errorLiveData.
 */
package com.pellator.Pluang.ui.splash

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.userProfile.User
import io.reactivex.observers.DisposableSingleObserver

class UserProfileObserver(private val viewModel: SplashViewModel) : DisposableSingleObserver<User>() {
    override fun onSuccess(user: User) {
        viewModel.userLiveData.postValue(user)
    }

    override fun onError(e: Throwable) {
        viewModel.errorLiveData.postValue(ErrorHelper.fromThrowable(e))
    }

}
