/*
 * Receives the log-in result started by performLogin and reports success as
 * onOtpVerificationSucceeded without passing the LoginResponse on. Errors go through ErrorHelper
 * to showError.
 */
package com.pellator.Pluang.ui.onBoardingProcess.verifyOtp;

import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.domain.model.onBoarding.login.LoginResponse;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableSingleObserver;

class LoginObserver extends DisposableSingleObserver<LoginResponse> {
    public final VerifyOtpViewModel viewModel;

    public LoginObserver(VerifyOtpViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(@NonNull LoginResponse registerResponse) {
        // If getReference() is null, the result is dropped.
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
