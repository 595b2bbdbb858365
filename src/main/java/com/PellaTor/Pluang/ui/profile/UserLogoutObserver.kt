/*
 * Forwards the logout result to the navigator after casting it to UserLogoutResponse, which throws
 * ClassCastException for any other type; errors go through ErrorHelper.fromThrowable to
 * showErrorMessage.
 */
package com.pellator.Pluang.ui.profile

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.userProfile.UserLogoutResponse

import io.reactivex.observers.DisposableSingleObserver

class UserLogoutObserver constructor(private val viewModel: ProfileViewModel) : DisposableSingleObserver<Any>() {
    override fun onSuccess(responseData: Any) {
        val response = responseData as UserLogoutResponse
        viewModel.navigator?.onLogoutLoaded(response)
    }

    override fun onError(e: Throwable) {
        viewModel.navigator?.showErrorMessage( ErrorHelper.fromThrowable(e))
    }

}
