/*
 * Receives the EncryptedTokenVal fetched by getEncryptionKey and hands it to the navigator's
 * onEncryptedTokenReceived. On failure it converts the throwable with ErrorHelper and calls
 * showError.
 */
package com.pellator.Pluang.ui.onBoardingProcess.verifyOtp;

import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.domain.model.userProfile.EncryptedTokenVal;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableSingleObserver;

class EncryptedTokenObserver extends DisposableSingleObserver<EncryptedTokenVal> {
    public final VerifyOtpViewModel viewModel;

    public EncryptedTokenObserver(VerifyOtpViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(@NonNull EncryptedTokenVal response) {
        // With no navigator attached, both the token and any error are dropped.
        if (this.viewModel.getReference() != null) {
            this.viewModel.getReference().onEncryptedTokenReceived(response);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        if (this.viewModel.getReference() != null) {
            this.viewModel.getReference().showError(ErrorHelper.fromThrowable(e));
        }
    }
}
