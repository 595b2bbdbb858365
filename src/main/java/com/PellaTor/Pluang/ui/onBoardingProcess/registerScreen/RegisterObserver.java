/*
 * Reports the outcome of a registration request to the navigator, turning failure into the
 * ErrorModel built by ErrorHelper.
 */
package com.pellator.Pluang.ui.onBoardingProcess.registerScreen;

import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.domain.model.onBoarding.register.RegisterResponse;

import io.reactivex.observers.DisposableSingleObserver;

class RegisterObserver extends DisposableSingleObserver<RegisterResponse> {

    public final RegistrationViewModel viewModel;

    public RegisterObserver(RegistrationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(RegisterResponse registrationResponse) {
        // The RegisterResponse is not passed on, so only the fact of success reaches the screen,
        // and nothing does if no navigator is attached.
        if (viewModel.getReference() != null) {
            viewModel.getReference().onRegisterSuccess();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (viewModel.getReference() != null) {
            viewModel.getReference().showError(ErrorHelper.fromThrowable(e));
        }
    }
}
