/*
 * Posts the settings response from SplashViewModel.fetchUserSettings to userSettingsLiveData. On
 * failure, nothing is posted, so observers receive no signal at all.
 */
package com.pellator.Pluang.ui.splash

import com.pellator.domain.model.userProfile.UserSettingsResponse
import io.reactivex.observers.DisposableSingleObserver

class UserSettingsObserver(private val viewModel: SplashViewModel) : DisposableSingleObserver<UserSettingsResponse>() {
    override fun onSuccess(user: UserSettingsResponse) {
        viewModel.userSettingsLiveData.postValue(user)
    }

    override fun onError(e: Throwable) {
       //do not handle anything
    }

}
