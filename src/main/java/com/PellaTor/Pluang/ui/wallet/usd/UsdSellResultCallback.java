/*
 * Relays the single result of a USD sell request into the view model's buySellResult. A success is
 * posted wrapped in UIState.Success, and an error is passed to CommonHelpers.postError with the
 * same LiveData.
 */
package com.pellator.Pluang.ui.wallet.usd;

import com.pellator.Pluang.ui.portfolio.Utills.UIState;
import com.pellator.domain.model.wallet.usd.UsdBuySellResponse;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Writes to buySellResult, the same LiveData that UsdBuyResultCallback writes to.
 */
class UsdSellResultCallback extends DisposableSingleObserver<UsdBuySellResponse> {
    /**
     * Held so each callback writes to the LiveData of the view model it was built with.
     */
    public final UsdBuySellViewModel viewModel;

    
    public UsdSellResultCallback(UsdBuySellViewModel usdBuySellViewModel) {
        this.viewModel = usdBuySellViewModel;
    }

    @Override // io.reactivex.observers.DisposableSingleObserver, io.reactivex.SingleObserver
    public final void onError(final Throwable error) {
        com.pellator.Pluang.utils.CommonHelpers.postError(error, this.viewModel.buySellResult);
    }

    @Override // io.reactivex.observers.DisposableSingleObserver, io.reactivex.SingleObserver
    public final void onSuccess(final UsdBuySellResponse usdBuySellResponse) {
        // postValue lets this run on any thread; only the last of several quick posts reaches
        // observers, whether it came from a buy or a sell.
        this.viewModel.buySellResult.postValue(new UIState.Success<>(usdBuySellResponse));
    }
}
