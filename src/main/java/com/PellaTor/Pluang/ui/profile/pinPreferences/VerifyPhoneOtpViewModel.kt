/*
 * Runs OTP and contact-change requests and exposes each outcome through its own LiveData, so
 * screens observe state instead of receiving return values. Each request method first marks its
 * LiveData as loading, then takes a Single from otpUseCase.repository. It applies the use case's
 * schedulers and subscribes through otpUseCase.addDisposable. The observer then writes
 * UIState.Success or passes the error to CommonHelpers.setError for that same LiveData, so every
 * LiveData moves from loading to success or error.
 */
package com.pellator.Pluang.ui.profile.pinPreferences

import com.pellator.domain.model.userProfile.PhoneChangeModuleRequest
import com.pellator.domain.model.userProfile.VerifyPhoneNumberOTPRequest
import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.userProfile.SuccessResponse
import com.pellator.domain.usecases.user.ChangeUserPhoneModuleUseCase
import com.pellator.domain.usecases.user.OtpModuleUseCase
import io.reactivex.observers.DisposableSingleObserver

class VerifyPhoneOtpViewModel(val changeUserPhoneUseCase: ChangeUserPhoneModuleUseCase, val otpUseCase: OtpModuleUseCase ) : BaseViewModel<Any>() {
    val emailOtpResult: MutableLiveData<UIState<SuccessResponse>> = MutableLiveData()
    val phoneChangeResult: MutableLiveData<UIState<SuccessResponse>> = MutableLiveData()
    val emailChangeVerifyResult: MutableLiveData<UIState<String>> = MutableLiveData()
    val phoneChangeVerifyResult: MutableLiveData<UIState<Boolean>> = MutableLiveData()

    fun requestEmailChangeOtp() {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(emailOtpResult)
        val emailChangeOtpSingle = otpUseCase.applySchedulers(otpUseCase.repository.getEmailChangeOtp())
        // This observer is written inline, while the other three requests use separate observer
        // classes. The emitted value must be a SuccessResponse for the cast in onSuccess to hold.
        otpUseCase.addDisposable(emailChangeOtpSingle, object : DisposableSingleObserver<Any>() {
            override fun onError(e: Throwable) {
                com.pellator.Pluang.utils.CommonHelpers.setError(e, emailOtpResult)
            }

            override fun onSuccess(t: Any) {
                emailOtpResult.value = UIState.Success(t as SuccessResponse)
            }
        })
    }

    fun postPhoneChangeData(phoneChangeModuleRequest: PhoneChangeModuleRequest) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(phoneChangeResult)
        // The loading state above and PostPhoneChangeDataObserver both target phoneChangeResult,
        // so the screen sees one LiveData go from loading to its result.
        otpUseCase.addDisposable(otpUseCase.applySchedulers(otpUseCase.repository.postPhoneChangeData(phoneChangeModuleRequest)), PostPhoneChangeDataObserver(this))
    }

    fun verifyPhoneOTPForPhoneChange(verifyPhoneNumberOTPRequest: VerifyPhoneNumberOTPRequest) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(phoneChangeVerifyResult)
        // The phone-change check pairs phoneChangeVerifyResult with VerifyPhoneChangeObserver,
        // which expects a Boolean emission.
        otpUseCase.addDisposable(otpUseCase.applySchedulers(otpUseCase.repository.verifyPhoneOTPForPhoneChange(verifyPhoneNumberOTPRequest)), VerifyPhoneChangeObserver(this))
    }

    fun verifyPhoneOTPForEmailChange(verifyPhoneNumberOTPRequest: VerifyPhoneNumberOTPRequest) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(emailChangeVerifyResult)
        // The email-change check pairs emailChangeVerifyResult with VerifyEmailChangeObserver,
        // which expects a String emission.
        otpUseCase.addDisposable(otpUseCase.applySchedulers(otpUseCase.repository.verifyPhoneOTPForEmailChange(verifyPhoneNumberOTPRequest)), VerifyEmailChangeObserver(this))
    }
}
