/*
 * Callbacks a login screen implements so that background login, token, social and string-data
 * requests can report their results or errors back to it.
 */
package com.pellator.Pluang.ui.onBoardingProcess.login;

import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.domain.model.StringDataResponse;
import com.pellator.domain.model.onBoarding.login.GojekLoginResponse;
import com.pellator.domain.model.onBoarding.login.LoginResponse;
import com.pellator.domain.model.onBoarding.login.SocialLoginResponse;
import com.pellator.domain.model.userProfile.EncryptedTokenVal;

public interface LoginNavigator{
    void onLoginSuccess(LoginResponse loginResponse);
    /**
     * This is the one error path for every request, and it takes an already-mapped ErrorModel
     * rather than a raw Throwable.
     */
    void showError(ErrorModel error);
    void openUrl(String url);
    void onTokenReceived(EncryptedTokenVal jwtToken);
    void onSocialLoginSuccess(SocialLoginResponse socialLoginResponse);
    void onStringDataReceived(StringDataResponse stringDataResponse);
    void onGojekLoginSuccess(GojekLoginResponse gojekLoginResponse);
}
