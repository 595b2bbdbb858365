/*
 * Receives the single result of an accept request and passes it, or its error, to whatever
 * TncNavigator the view model currently holds.
 */
package com.pellator.Pluang.ui.onBoardingProcess.tnc;

import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.domain.model.BooleanDataResponse;

import io.reactivex.observers.DisposableSingleObserver;

class AcceptResultObserver extends DisposableSingleObserver<BooleanDataResponse> {
    @Override
    public final void onSuccess(BooleanDataResponse response) {
        TncViewModel tncViewModel = this.viewModel;
        // With no navigator attached, the result is dropped rather than delivered.
        if (tncViewModel.getReference() != null) {
            tncViewModel.getReference().onAcceptResult(response);
        }
    }

    public final TncViewModel viewModel;

    public AcceptResultObserver(TncViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onError(Throwable throwable) {
        TncViewModel tncViewModel = this.viewModel;
        if (tncViewModel.getReference() != null) {
            // The throwable is turned into an ErrorModel first, so showError can check its status
            // code.
            tncViewModel.getReference().showError(ErrorHelper.fromThrowable(throwable));
        }
    }
}
