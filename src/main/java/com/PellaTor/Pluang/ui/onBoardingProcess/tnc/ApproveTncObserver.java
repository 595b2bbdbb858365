/*
 * Receives the result of a T&C approval request; success only signals the navigator, and errors
 * reach it as an ErrorModel.
 */
package com.pellator.Pluang.ui.onBoardingProcess.tnc;

import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.domain.model.onBoarding.tnc.ApproveTncResponse;

import io.reactivex.observers.DisposableSingleObserver;

class ApproveTncObserver extends DisposableSingleObserver<ApproveTncResponse> {
    @Override
    public final void onSuccess(ApproveTncResponse response) {
        TncViewModel tncViewModel = this.viewModel;
        if (tncViewModel.getReference() != null) {
            // The response body is ignored; onApproveSuccess leads to approveAndProceed, which
            // navigates onward only in KYC1 and after-registration modes.
            tncViewModel.getReference().onApproveSuccess();
        }
    }

    public final TncViewModel viewModel;

    public ApproveTncObserver(TncViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onError(Throwable throwable) {
        TncViewModel tncViewModel = this.viewModel;
        // Skipped when no navigator is attached.
        if (tncViewModel.getReference() != null) {
            tncViewModel.getReference().showError(ErrorHelper.fromThrowable(throwable));
        }
    }
}
