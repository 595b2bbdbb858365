/*
 * Receives the single result of a join request and forwards it to the view model's navigator,
 * whose onJoinResult shows the joined dialog or a failure toast.
 */
package com.pellator.Pluang.ui.onBoardingProcess.tnc;

import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.domain.model.BooleanDataResponse;

import io.reactivex.observers.DisposableSingleObserver;

class JoinResultObserver extends DisposableSingleObserver<BooleanDataResponse> {
    @Override
    public final void onSuccess(BooleanDataResponse response) {
        TncViewModel tncViewModel = this.viewModel;
        // Skipped when no navigator is set, so no callback fires.
        if (tncViewModel.getReference() != null) {
            tncViewModel.getReference().onJoinResult(response);
        }
    }

    public final TncViewModel viewModel;

    public JoinResultObserver(TncViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onError(Throwable throwable) {
        TncViewModel tncViewModel = this.viewModel;
        // Errors share the accept path's showError, which re-enables the accept button.
        if (tncViewModel.getReference() != null) {
            tncViewModel.getReference().showError(ErrorHelper.fromThrowable(throwable));
        }
    }
}
