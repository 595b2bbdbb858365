/*
 * Receives the reply to the OTP login request. On success it casts the value to LoginResponse and
 * passes it to onLoginSuccess; on failure it passes the converted error to showError. Nothing
 * happens when no navigator is attached.
 */
package com.pellator.Pluang.ui.onBoardingProcess.login

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.onBoarding.login.LoginResponse
import io.reactivex.observers.DisposableSingleObserver

class LoginSuccessObserver(private val viewModel: LoginViewModel) : DisposableSingleObserver<Any>() {
    override fun onSuccess(data: Any) {
        val response = data as LoginResponse
        viewModel.reference?.onLoginSuccess(response)
    }

    override fun onError(e: Throwable) {
        viewModel.reference?.showError(ErrorHelper.fromThrowable(e))
    }
}
