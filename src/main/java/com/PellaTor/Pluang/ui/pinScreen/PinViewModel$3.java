/*
 * Observer for the forgotten-PIN request started from PinKeypadListener: the LoginResponse is
 * passed unchanged to the navigator's onLoginSuccess, and any failure is converted by ErrorHelper
 * and sent to onError. When getReference() returns null, both results are dropped without a
 * callback.
 */
package com.pellator.Pluang.ui.pinScreen;

import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.domain.model.onBoarding.login.LoginResponse;

import io.reactivex.observers.DisposableSingleObserver;

class PinViewModel$3 extends DisposableSingleObserver<LoginResponse> {
    public final PinViewModel viewModel;

    public PinViewModel$3(PinViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(LoginResponse response) {
        final PinViewModel viewModel = this.viewModel;
        if (viewModel.getReference() == null) {
            return;
        }
        viewModel.getReference().onLoginSuccess(response);
    }

    @Override
    public final void onError(Throwable e) {
        final PinViewModel viewModel = this.viewModel;
        if (viewModel.getReference() == null) {
            return;
        }
        viewModel.getReference().onError(ErrorHelper.fromThrowable(e));
    }
}
