/*
 * Handles the reply to the redirect-URL request started from the login screen. On success it casts
 * the value to the redirect response and opens its data as a URL; on error it shows the converted
 * error. Both do nothing when no view is attached.
 */
package com.pellator.Pluang.ui.onBoardingProcess.login

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.onBoarding.login.GojekLoginRedirectUrlResponse
import io.reactivex.observers.DisposableSingleObserver

class GojekRedirectUrlObserver(
    private val viewModel:  LoginViewModel) : DisposableSingleObserver<Any>() {
    override fun onSuccess(data: Any) {
        val responseModel = data as GojekLoginRedirectUrlResponse
        viewModel.reference?.openUrl(responseModel.data)
    }

    override fun onError(e: Throwable) {
        viewModel.reference?.showError(ErrorHelper.fromThrowable(e))
    }
}
