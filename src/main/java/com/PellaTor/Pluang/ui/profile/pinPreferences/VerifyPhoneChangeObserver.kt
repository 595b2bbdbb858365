/*
 * Publishes the phone-change OTP check to phoneChangeVerifyResult. An emitted Boolean becomes
 * UIState.Success, and any error goes through CommonHelpers.setError.
 */
package com.pellator.Pluang.ui.profile.pinPreferences

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import io.reactivex.observers.DisposableSingleObserver

class VerifyPhoneChangeObserver(private val viewModel: VerifyPhoneOtpViewModel) : DisposableSingleObserver<Any>() {
    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.phoneChangeVerifyResult)
    }

    override fun onSuccess(t: Any) {
        viewModel.phoneChangeVerifyResult.value = UIState.Success(t as Boolean)
    }
}
