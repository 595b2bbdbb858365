/*
 * Reports the user profile request: a result is cast to User and posted to userState as Success,
 * and failures go through CommonHelpers.setError on that state.
 */
package com.pellator.Pluang.ui.profile.userprofile

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.userProfile.User

import io.reactivex.observers.DisposableSingleObserver

class UserProfileObserver(val viewModel: UserProfileViewModel) : DisposableSingleObserver<Any>() {
    override fun onSuccess(t: Any) {

        viewModel.userState.value = UIState.Success(t as User)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e,viewModel.userState)
    }

}
