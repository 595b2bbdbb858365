/*
 * Reports the social profile update result on updateImageState: a result is cast to
 * UserSocialProfile and posted as Success, and a failure goes through CommonHelpers.setError with
 * the same state.
 */
package com.pellator.Pluang.ui.profile.userprofile

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.userProfile.UserSocialProfile

import io.reactivex.observers.DisposableSingleObserver

class UpdateImageObserver(val viewModel: UserProfileViewModel) : DisposableSingleObserver<Any>() {
    override fun onSuccess(t: Any) {
        viewModel.updateImageState.value = UIState.Success(t as UserSocialProfile)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e,viewModel.updateImageState)
    }

}
