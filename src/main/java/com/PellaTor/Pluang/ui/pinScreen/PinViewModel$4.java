/*
 * Observer for the PIN update request that PinViewModel.submitPin sends when the state is neither
 * SetPin nor forget_pin. Success calls onPinUpdated. Failure clears awaitingConfirm, so the next
 * complete entry is treated as a new first entry, and forwards the ErrorHelper-converted error to
 * onError. Nothing reaches the navigator if getReference() returns null.
 */
package com.pellator.Pluang.ui.pinScreen;

import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.domain.model.userProfile.UpdatePinResponse;

import io.reactivex.observers.DisposableSingleObserver;

class PinViewModel$4 extends DisposableSingleObserver<UpdatePinResponse> {
    public final PinViewModel viewModel;

    public PinViewModel$4(PinViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(UpdatePinResponse updatePinResponse) {
        final PinViewModel viewModel = this.viewModel;
        if (viewModel.getReference() == null) {
            return;
        }
        viewModel.getReference().onPinUpdated();
    }

    @Override
    public final void onError(Throwable e) {
        final PinViewModel viewModel = this.viewModel;
        viewModel.awaitingConfirm = false;
        if (viewModel.getReference() == null) {
            return;
        }
        viewModel.getReference().onError(ErrorHelper.fromThrowable(e));
    }
}
