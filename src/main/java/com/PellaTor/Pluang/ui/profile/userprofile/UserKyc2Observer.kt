/*
 * Reports the KYC2 request: a result is cast to UserKyc2 and posted to userKyc2State as Success,
 * and failures go through CommonHelpers.setError on that state.
 */
package com.pellator.Pluang.ui.profile.userprofile

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.userProfile.UserKyc2

import io.reactivex.observers.DisposableSingleObserver

class UserKyc2Observer(val viewModel: UserProfileViewModel) : DisposableSingleObserver<Any>() {
    override fun onSuccess(t: Any) {

        viewModel.userKyc2State.value = UIState.Success(t as UserKyc2)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e,viewModel.userKyc2State)
    }

}
