/*
 * Forwards a single StringDataResponse to the navigator's onStringDataReceived, or on failure
 * hands showError the ErrorModel that ErrorHelper builds from the Throwable.
 */
package com.pellator.Pluang.ui.onBoardingProcess.registerScreen;

import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.domain.model.StringDataResponse;

import io.reactivex.observers.DisposableSingleObserver;

class StringDataObserver extends DisposableSingleObserver<StringDataResponse> {

    public final RegistrationViewModel viewModel;

    public StringDataObserver(RegistrationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(StringDataResponse stringDataResponse) {
        // Nothing is delivered when no navigator is attached; the value is dropped, not kept for
        // later.
        if (viewModel.getReference() != null) {
            viewModel.getReference().onStringDataReceived(stringDataResponse);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (viewModel.getReference() != null) {
            viewModel.getReference().showError(ErrorHelper.fromThrowable(e));
        }
    }
}
