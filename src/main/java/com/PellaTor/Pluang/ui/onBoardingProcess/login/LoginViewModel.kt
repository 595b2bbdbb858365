/*
 * Runs the login screen's network requests through use cases and reports every result to the
 * attached LoginNavigator reference. Each method pairs a use case with a one-shot observer.
 * fetchEncryptionKey, gojekLogin and socialLogin build their observers inline, while validatePhone
 * and submitLogin reuse StringDataObserver and LoginSuccessObserver. The redirect-URL use case is
 * exposed so the click listener can run it with GojekRedirectUrlObserver. Successes are cast to
 * the expected response type before dispatch, and every error goes through ErrorHelper to
 * showError.
 */
package com.pellator.Pluang.ui.onBoardingProcess.login

import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.onBoarding.login.GojekLoginRequest
import com.pellator.domain.model.onBoarding.login.GojekLoginResponse
import com.pellator.domain.model.onBoarding.login.LoginRequest
import com.pellator.domain.model.onBoarding.login.SocialLoginRequest
import com.pellator.domain.model.onBoarding.login.SocialLoginResponse
import com.pellator.domain.model.userProfile.EncryptedTokenVal
import com.pellator.domain.usecases.onBoarding.GetGojekRedirectUrlUseCase
import com.pellator.domain.usecases.onBoarding.GojekLoginUseCase
import com.pellator.domain.usecases.onBoarding.LoginUseCase
import com.pellator.domain.usecases.onBoarding.SocialLoginUseCase
import com.pellator.domain.usecases.onBoarding.ValidPhoneUseCase
import com.pellator.domain.usecases.user.AppSettingsUseCase
import io.reactivex.observers.DisposableSingleObserver

open class LoginViewModel(
    val loginUseCase: LoginUseCase,
    val socialLoginUseCase: SocialLoginUseCase,
    val gojekRedirectUrlUseCase: GetGojekRedirectUrlUseCase,
    val gojekLoginUseCase: GojekLoginUseCase,
    private val appSettingsUseCase: AppSettingsUseCase,
    val validPhoneUseCase: ValidPhoneUseCase
) : BaseViewModel<LoginNavigator>() {

      /**
     * get encryption key
     * */
    fun fetchEncryptionKey() {
        // The single is built from the repository's appVersionInfo. Its value is cast to
        // EncryptedTokenVal and handed to onTokenReceived.
        appSettingsUseCase.execute(
            appSettingsUseCase.buildSingle(appSettingsUseCase.appRepository.appVersionInfo),
            object : DisposableSingleObserver<Any>() {
                override fun onSuccess(t: Any) {
                    val data = t as EncryptedTokenVal
                    reference?.onTokenReceived(data)
                }

                override fun onError(e: Throwable) {
                    reference?.showError(ErrorHelper.fromThrowable(e))
                }

            }
        )
    }

    /**
     * Gojek Login request
     * */
    fun gojekLogin(request: GojekLoginRequest) {
        val observer = object : DisposableSingleObserver<Any>() {
            override fun onSuccess(data: Any) {
                val response = data as GojekLoginResponse
                reference?.onGojekLoginSuccess(response)
            }

            override fun onError(e: Throwable) {
                reference?.showError(ErrorHelper.fromThrowable(e))
            }
        }
        // The request is wrapped in Params. The reply is cast to GojekLoginResponse and passed to
        // onGojekLoginSuccess.
        gojekLoginUseCase.execute(
            observer,
            GojekLoginUseCase.Params(
                request
            )
        )

    }
    /**
     * social login request
     * */
    fun socialLogin(request: SocialLoginRequest, platform: String) {
        val observer = object : DisposableSingleObserver<Any>() {
            override fun onSuccess(data: Any) {
                val response = data as SocialLoginResponse
                reference?.onSocialLoginSuccess(response)
            }

            override fun onError(e: Throwable) {
                reference?.showError(ErrorHelper.fromThrowable(e))
            }
        }
        // The platform string travels with the request in Params; the click listener passes
        // "google".
        socialLoginUseCase.execute(
            observer,
            SocialLoginUseCase.Params(
                request,
                platform
            )
        )
    }

    /**
     * Checks that the phone number has an account; the answer goes to onStringDataReceived.
     */
    fun validatePhone(request: LoginRequest) {
        // Unlike submitLogin, this method builds the single itself from the repository call before
        // passing it to execute.
        validPhoneUseCase.execute(
            validPhoneUseCase.buildSingle(validPhoneUseCase.appRepository.validatePhoneLogin(request)),
            StringDataObserver(this)
        )
    }

    /**
     * Asks for the log-in OTP; the answer goes to onLoginSuccess.
     */
    fun submitLogin(request: LoginRequest?) {
        // The request may be null and is placed in Params unchanged.
        loginUseCase.execute(LoginSuccessObserver(this), LoginUseCase.Params(request))
    }
}
