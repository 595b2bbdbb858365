/*
 * Receives the single result of the redirect-URL request and forwards it to the navigator held by
 * the view model: success opens the returned URL, and failure shows the error mapped by
 * ErrorHelper.
 */
package com.pellator.Pluang.ui.onBoardingProcess.registerScreen;

import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.domain.model.onBoarding.login.GojekLoginRedirectUrlResponse;

import io.reactivex.observers.DisposableSingleObserver;

class GojekRedirectUrlObserver extends DisposableSingleObserver<GojekLoginRedirectUrlResponse> {

    public final RegistrationViewModel viewModel;

    public GojekRedirectUrlObserver(RegistrationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable e) {
        // The call is skipped when no navigator is attached, so a result that arrives after the
        // screen has gone is dropped.
        if (viewModel.getReference() != null) {
            viewModel.getReference().showError(ErrorHelper.fromThrowable(e));
        }
    }

    @Override
    public void onSuccess(GojekLoginRedirectUrlResponse redirectUrlResponse) {
        if (viewModel.getReference() != null) {
            viewModel.getReference().openUrl(redirectUrlResponse.getData());
        }
    }
}
