package com.pellator.Pluang.ui.onBoardingProcess.verifyOtp;

import com.pellator.domain.base.uiStates.UIState;
import com.pellator.domain.model.assets.crypto.cryptoWallet.WalletOtpResponse;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableSingleObserver;


/**
 * Errors go to walletOtpState as UIState.Error, the same state as successes, so
 * observers see both outcomes in one place.
 */
class WalletOtpObserver extends DisposableSingleObserver<WalletOtpResponse> {
    public final VerifyOtpViewModel viewModel;

    public WalletOtpObserver(VerifyOtpViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(@NonNull WalletOtpResponse walletOtpResponse) {
        this.viewModel.walletOtpState.postValue(new UIState.Success(walletOtpResponse));
    }

    @Override
    public void onError(@NonNull Throwable e) {
        this.viewModel.walletOtpState.postValue(new UIState.Error<>(e));
    }
}
