/*
 * Receives the single result of the sign-up use case started by performSignUp and forwards it to
 * the view model's navigator. Success becomes onOtpVerificationSucceeded, and an error is turned
 * into an ErrorModel by ErrorHelper and shown.
 */
package com.pellator.Pluang.ui.onBoardingProcess.verifyOtp;

import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.domain.model.onBoarding.register.RegisterResponse;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableSingleObserver;

class RegisterObserver extends DisposableSingleObserver<RegisterResponse> {
    public final VerifyOtpViewModel viewModel;

    public RegisterObserver(VerifyOtpViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(@NonNull RegisterResponse registerResponse) {
        // When no navigator is attached, getReference() returns null and the outcome is dropped.
        if (this.viewModel.getReference() != null) {
            this.viewModel.getReference().onOtpVerificationSucceeded();
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        if (this.viewModel.getReference() != null) {
            this.viewModel.getReference().showError(ErrorHelper.fromThrowable(e));
        }
    }
}
