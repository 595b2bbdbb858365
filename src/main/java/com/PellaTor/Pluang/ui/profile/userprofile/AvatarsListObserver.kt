/*
 * Reports the avatar list request: a result is cast to a list of strings and posted to
 * avatarsState as Success; failures go through CommonHelpers.setError on that state.
 */
package com.pellator.Pluang.ui.profile.userprofile

import com.pellator.Pluang.ui.portfolio.Utills.UIState

import io.reactivex.observers.DisposableSingleObserver

import java.util.ArrayList

class AvatarsListObserver(val viewModel: UserProfileViewModel) : DisposableSingleObserver<Any>() {
    override fun onSuccess(t: Any) {
        viewModel.avatarsState.value = UIState.Success(t as ArrayList<String>)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e,viewModel.avatarsState)
    }

}
