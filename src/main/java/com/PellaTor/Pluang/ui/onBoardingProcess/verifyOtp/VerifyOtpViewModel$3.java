/*
 * Receives the sign-up OTP check started by performSignUpVerifyOtp and passes the
 * VerifyOTPResponse to onVerifyOtpResponse. Errors go through ErrorHelper to showError.
 */
package com.pellator.Pluang.ui.onBoardingProcess.verifyOtp;

import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.domain.model.onBoarding.verifyOTP.VerifyOTPResponse;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableSingleObserver;

class VerifyOtpObserver extends DisposableSingleObserver<VerifyOTPResponse> {
    public final VerifyOtpViewModel viewModel;

    public VerifyOtpObserver(VerifyOtpViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(@NonNull VerifyOTPResponse response) {
        // A null getReference() means no screen is listening, so the response is discarded.
        if (this.viewModel.getReference() != null) {
            this.viewModel.getReference().onVerifyOtpResponse(response);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        if (this.viewModel.getReference() != null) {
            this.viewModel.getReference().showError(ErrorHelper.fromThrowable(e));
        }
    }
}
