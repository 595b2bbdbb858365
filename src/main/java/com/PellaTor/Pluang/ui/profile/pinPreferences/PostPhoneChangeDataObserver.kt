/*
 * Delivers the phone-change submission result to phoneChangeResult. A success must emit a
 * SuccessResponse, which is wrapped in UIState.Success, and errors go to CommonHelpers.setError.
 */
package com.pellator.Pluang.ui.profile.pinPreferences

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.userProfile.SuccessResponse
import io.reactivex.observers.DisposableSingleObserver

class PostPhoneChangeDataObserver(private val viewModel: VerifyPhoneOtpViewModel) : DisposableSingleObserver<Any>() {
    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.phoneChangeResult)
    }

    override fun onSuccess(t: Any) {
        viewModel.phoneChangeResult.value = UIState.Success(t as SuccessResponse)
    }
}
