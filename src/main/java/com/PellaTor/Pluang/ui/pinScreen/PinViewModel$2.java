/*
 * Observer for PinViewModel.validatePin: on success it records the checked PIN and calls
 * onPinValidated, and on failure it sends the ErrorHelper-converted error to onError.
 */
package com.pellator.Pluang.ui.pinScreen;

import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.domain.model.userProfile.ValidatePinResponse;

import io.reactivex.observers.DisposableSingleObserver;

class PinViewModel$2 extends DisposableSingleObserver<ValidatePinResponse> {
    public final String pin;
    public final PinViewModel viewModel;

    public PinViewModel$2(PinViewModel viewModel, String pin) {
        this.viewModel = viewModel;
        this.pin = pin;
    }

    @Override
    public final void onSuccess(ValidatePinResponse validatePinResponse) {
        final PinViewModel viewModel = this.viewModel;
        // Stored before the null check, so the PIN is kept even when getReference() returns null;
        // submitPin later sends it in the UpdatePinRequest on its update path.
        viewModel.validatedPin = this.pin;
        if (viewModel.getReference() == null) {
            return;
        }
        validatePinResponse.getSuccess();
        viewModel.getReference().onPinValidated();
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
