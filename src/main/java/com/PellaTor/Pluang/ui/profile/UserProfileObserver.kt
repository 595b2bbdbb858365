/*
 * Handles the profile load: the value is cast to User, stored in model first and then passed to
 * onUserLoaded, so the LiveData is set even while navigator is null.
 */
package com.pellator.Pluang.ui.profile

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.userProfile.User

import io.reactivex.observers.DisposableSingleObserver

class UserProfileObserver constructor(private val viewModel: ProfileViewModel) : DisposableSingleObserver<Any>() {

    override fun onSuccess(responseData: Any) {
        val response = responseData as User
        viewModel.model.value = response
        viewModel.navigator?.onUserLoaded(response)
    }

    override fun onError(e: Throwable) {
        viewModel.navigator?.showErrorMessage( ErrorHelper.fromThrowable(e))
    }

}
