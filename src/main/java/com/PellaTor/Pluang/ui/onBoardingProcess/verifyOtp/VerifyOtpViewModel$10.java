/*
 * Publishes the outcome of a secondary wallet OTP request into the view model's
 * secondaryWalletOtpState, wrapping the response in UIState.Success or the throwable in
 * UIState.Error.
 */
package com.pellator.Pluang.ui.onBoardingProcess.verifyOtp;

import com.pellator.domain.base.uiStates.UIState;
import com.pellator.domain.model.assets.crypto.cryptoWallet.WalletOtpResponse;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableSingleObserver;


class SecondaryWalletOtpObserver extends DisposableSingleObserver<WalletOtpResponse> {
    public final VerifyOtpViewModel viewModel;

    public SecondaryWalletOtpObserver(VerifyOtpViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(@NonNull WalletOtpResponse walletOtpResponse) {
        // postValue can be called off the main thread, and observers of the LiveData then receive
        // the value on the main thread.
        this.viewModel.secondaryWalletOtpState.postValue(new UIState.Success(walletOtpResponse));
    }

    @Override
    public void onError(@NonNull Throwable e) {
        this.viewModel.secondaryWalletOtpState.postValue(new UIState.Error<>(e));
    }
}
