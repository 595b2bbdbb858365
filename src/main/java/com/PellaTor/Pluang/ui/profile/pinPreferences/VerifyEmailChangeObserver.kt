/*
 * Publishes the email-change OTP check to emailChangeVerifyResult. An emitted String becomes
 * UIState.Success, and any error goes through CommonHelpers.setError.
 */
package com.pellator.Pluang.ui.profile.pinPreferences

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import io.reactivex.observers.DisposableSingleObserver

class VerifyEmailChangeObserver(private val viewModel: VerifyPhoneOtpViewModel) : DisposableSingleObserver<Any>() {
    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.emailChangeVerifyResult)
    }

    override fun onSuccess(t: Any) {
        viewModel.emailChangeVerifyResult.value = UIState.Success(t as String)
    }
}
