package com.pellator.Pluang.ui.profile

import com.pellator.Pluang.utils.CommonHelpers

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.userProfile.UserSocialProfile

import io.reactivex.observers.DisposableSingleObserver

/**
 * Publishes the social profile as UIState.Success. On error, both the throwable and the state
 * holder are passed to CommonHelpers.setError.
 */
class UserSocialProfileObserver(
    private val viewModel: ProfileViewModel
) : DisposableSingleObserver<Any>() {

    override fun onSuccess(t: Any) {
        viewModel.userSocialProfileState.value = UIState.Success(t as UserSocialProfile)
    }

    override fun onError(e: Throwable) {
        CommonHelpers.setError(e, viewModel.userSocialProfileState)
    }
}
