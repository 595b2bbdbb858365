/*
 * Callbacks the registration screen implements so the view model's observers can deliver sign-up,
 * social login, referral, string-data and redirect-URL results, or a mapped error.
 */
package com.pellator.Pluang.ui.onBoardingProcess.registerScreen;

import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.domain.model.StringDataResponse;
import com.pellator.domain.model.onBoarding.login.SocialLoginResponse;
import com.pellator.domain.model.onBoarding.register.RegisterReferralResponse;

public interface RegistrationNavigator {

    void onRegisterSuccess();
    void onSocialLoginSuccess(SocialLoginResponse socialLoginResponse);
    void onStringDataReceived(StringDataResponse stringDataResponse);
    void onReferralValidated(RegisterReferralResponse referralResponse);
    void showError(ErrorModel errorModel);
    void openUrl(String url);
}
