/*
 * Holds the use cases the registration screen needs as public final fields, so listeners such as
 * RegistrationActionListener call execute on them directly with their own observers. Results come
 * back through getReference(), the navigator from BaseViewModel, and every shown callback
 * null-checks it before use. socialLogin is the one request this view model starts itself.
 */
package com.pellator.Pluang.ui.onBoardingProcess.registerScreen;

import com.pellator.Pluang.base.BaseViewModel;
import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.domain.model.onBoarding.login.SocialLoginRequest;
import com.pellator.domain.model.onBoarding.login.SocialLoginResponse;
import com.pellator.domain.usecases.onBoarding.GetGojekRedirectUrlUseCase;
import com.pellator.domain.usecases.onBoarding.SignUpUseCase;
import com.pellator.domain.usecases.onBoarding.SocialLoginUseCase;
import com.pellator.domain.usecases.onBoarding.ValidPhoneUseCase;
import com.pellator.domain.usecases.onBoarding.ValidateReferralCodeUseCase;

import io.reactivex.observers.DisposableSingleObserver;

public class RegistrationViewModel extends BaseViewModel<RegistrationNavigator> {

    public final SignUpUseCase signUpUseCase;
    public final ValidateReferralCodeUseCase validateReferralCodeUseCase;
    public final SocialLoginUseCase socialLoginUseCase;
    public final GetGojekRedirectUrlUseCase gojekRedirectUrlUseCase;
    public final ValidPhoneUseCase validPhoneUseCase;

    /**
     * All five use cases are injected once here and never reassigned.
     */
    public RegistrationViewModel(SignUpUseCase signUpUseCase, ValidateReferralCodeUseCase validateReferralCodeUseCase,
                                 SocialLoginUseCase socialLoginUseCase, GetGojekRedirectUrlUseCase gojekRedirectUrlUseCase, ValidPhoneUseCase validPhoneUseCase) {
        this.signUpUseCase = signUpUseCase;
        this.validateReferralCodeUseCase = validateReferralCodeUseCase;
        this.socialLoginUseCase = socialLoginUseCase;
        this.gojekRedirectUrlUseCase = gojekRedirectUrlUseCase;
        this.validPhoneUseCase = validPhoneUseCase;
    }

    /**
     * Sends the request and provider name as SocialLoginUseCase.Params. The anonymous observer
     * forwards the response to onSocialLoginSuccess, or maps the Throwable with ErrorHelper and
     * passes it to showError.
     */
    public final void socialLogin(SocialLoginRequest socialLoginRequest, String provider) {
        socialLoginUseCase.execute(new DisposableSingleObserver<SocialLoginResponse>() {
            @Override
            public void onSuccess(SocialLoginResponse socialLoginResponse) {
                // Checked in each callback because the navigator may be absent when the result
                // arrives, in which case the result is dropped.
                if (getReference() != null) {
                    getReference().onSocialLoginSuccess(socialLoginResponse);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getReference() != null) {
                    getReference().showError(ErrorHelper.fromThrowable(e));
                }
            }
        }, new SocialLoginUseCase.Params(socialLoginRequest, provider));
    }
}
