/*
 * Callbacks that the verify-OTP view model and its observers invoke on the attached screen:
 * errors, OTP check results, a sent or accepted OTP, an encryption token, and forgot-PIN
 * verification success.
 */
package com.pellator.Pluang.ui.onBoardingProcess.verifyOtp;

import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.domain.model.onBoarding.verifyOTP.VerifyOTPResponse;
import com.pellator.domain.model.userProfile.EncryptedTokenVal;

public interface VerifyOtpNavigator {
    void showError(ErrorModel error);
    void onVerifyOtpResponse(VerifyOTPResponse response);
    void onOtpVerificationSucceeded();
    void onEncryptedTokenReceived(EncryptedTokenVal encryptedTokenVal);
    void onLoginSucceeded();
}
