/*
 * Reports the social profile request: it caches the result in viewModel.socialProfile and posts it
 * to socialProfileState as Success, and failures go through CommonHelpers.setError.
 */
package com.pellator.Pluang.ui.profile.userprofile

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.userProfile.UserSocialProfile

import io.reactivex.observers.DisposableSingleObserver

class UserSocialProfileObserver(val viewModel: UserProfileViewModel) : DisposableSingleObserver<Any>() {
    override fun onSuccess(t: Any) {
        // The cache is written before the state, so any observer triggered by the state already
        // finds the new profile.
        viewModel.socialProfile = t as UserSocialProfile
        viewModel.socialProfileState.value = UIState.Success(t)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e,viewModel.socialProfileState)
    }

}
