/*
 * Observer for the forgotten-PIN update that PinViewModel.submitPin sends in the forget_pin state
 * with the token and channel. Success calls onForgetPinVerified, and failure forwards the
 * ErrorHelper-converted error to onError. Unlike PinViewModel$1 and $4, it leaves awaitingConfirm
 * unchanged, and neither result is reported when getReference() returns null.
 */
package com.pellator.Pluang.ui.pinScreen;

import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.domain.model.userProfile.ValidatePinResponse;

import io.reactivex.observers.DisposableSingleObserver;

class PinViewModel$5 extends DisposableSingleObserver<ValidatePinResponse> {
    public final PinViewModel viewModel;

    public PinViewModel$5(PinViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(ValidatePinResponse validatePinResponse) {
        final PinViewModel viewModel = this.viewModel;
        if (viewModel.getReference() == null) {
            return;
        }
        validatePinResponse.getSuccess();
        viewModel.getReference().onForgetPinVerified();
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
