/*
 * Observer for the PIN registration request that PinViewModel.submitPin sends in the SetPin state:
 * success calls the navigator's onPinSet, and failure passes the ErrorHelper-converted error to
 * onError, with nothing reported when getReference() returns null.
 */
package com.pellator.Pluang.ui.pinScreen;

import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.domain.model.userProfile.RegisterPinResponse;

import io.reactivex.observers.DisposableSingleObserver;

class PinViewModel$1 extends DisposableSingleObserver<RegisterPinResponse> {
    public final PinViewModel viewModel;

    public PinViewModel$1(PinViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(RegisterPinResponse registerPinResponse) {
        final PinViewModel viewModel = this.viewModel;
        if (viewModel.getReference() == null) {
            return;
        }
        registerPinResponse.getMessage();
        viewModel.getReference().onPinSet();
    }

    @Override
    public final void onError(Throwable e) {
        final PinViewModel viewModel = this.viewModel;
        // Cleared before the null check, so the next six-digit entry starts over as a first entry
        // even when no navigator receives the error.
        viewModel.awaitingConfirm = false;
        if (viewModel.getReference() == null) {
            return;
        }
        viewModel.getReference().onError(ErrorHelper.fromThrowable(e));
    }
}
