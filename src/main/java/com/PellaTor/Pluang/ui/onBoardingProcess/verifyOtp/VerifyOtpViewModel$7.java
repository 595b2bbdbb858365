/*
 * Receives the forgot-PIN resend result from performForgetPin and routes it by loginFlow, a value
 * fixed at construction. When loginFlow is true, the result goes into loginResultState as
 * UIState.Success or UIState.Error; when false, it goes to the navigator.
 */
package com.pellator.Pluang.ui.onBoardingProcess.verifyOtp;

import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.domain.base.uiStates.UIState;
import com.pellator.domain.model.onBoarding.login.LoginResponse;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableSingleObserver;


class LoginResultObserver extends DisposableSingleObserver<LoginResponse> {
    public final VerifyOtpViewModel viewModel;
    public final boolean loginFlow;

    public LoginResultObserver(VerifyOtpViewModel viewModel, boolean loginFlow) {
        this.viewModel = viewModel;
        this.loginFlow = loginFlow;
    }

    @Override
    public void onSuccess(@NonNull LoginResponse loginResponse) {
        // Example: with loginFlow false and no navigator attached, neither branch does anything
        // and loginResultState keeps its previous value.
        if (this.loginFlow) {
            this.viewModel.loginResultState.postValue(new UIState.Success(loginResponse));
        } else if (this.viewModel.getReference() != null) {
            this.viewModel.getReference().onOtpVerificationSucceeded();
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        if (this.loginFlow) {
            this.viewModel.loginResultState.postValue(new UIState.Error<>(e));
        } else if (this.viewModel.getReference() != null) {
            this.viewModel.getReference().showError(ErrorHelper.fromThrowable(e));
        }
    }
}
