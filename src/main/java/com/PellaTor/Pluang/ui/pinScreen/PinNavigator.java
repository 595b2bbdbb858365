/*
 * Callbacks through which PinViewModel and its RxJava observers report PIN outcomes, errors and
 * message resources back to the screen.
 */
package com.pellator.Pluang.ui.pinScreen;

import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.domain.model.onBoarding.login.LoginResponse;

public interface PinNavigator {
    void onInvalidInput();

    void onPinSet();

    void onPinMismatch();

    void onPinValidated();

    void onLoginSuccess(LoginResponse loginResponse);

    void onPinUpdated();

    void onForgetPinVerified();

    void onError(ErrorModel error);

    void showMessageResId(int stringId);
}
