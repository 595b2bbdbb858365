/*
 * Relays the single result of a forex price calculation into the view model's forexPriceResult
 * LiveData. A success is posted wrapped in UIState.Success, and an error is passed to
 * CommonHelpers.postError along with the same LiveData, so one observer handles both outcomes.
 */
package com.pellator.Pluang.ui.wallet.usd;

import com.pellator.Pluang.ui.portfolio.Utills.UIState;
import com.pellator.domain.model.wallet.usd.CalculateForexPriceResponse;

import io.reactivex.observers.DisposableSingleObserver;

class ForexPriceObserver extends DisposableSingleObserver<CalculateForexPriceResponse> {
    public final UsdBuySellViewModel viewModel;

    
    public ForexPriceObserver(UsdBuySellViewModel usdBuySellViewModel) {
        this.viewModel = usdBuySellViewModel;
    }

    @Override // io.reactivex.observers.DisposableSingleObserver, io.reactivex.SingleObserver
    public final void onError(final Throwable error) {
        com.pellator.Pluang.utils.CommonHelpers.postError(error, this.viewModel.forexPriceResult);
    }

    @Override // io.reactivex.observers.DisposableSingleObserver, io.reactivex.SingleObserver
    public final void onSuccess(final CalculateForexPriceResponse calculateForexPriceResponse) {
        // Posting with postValue lets this run off the main thread; if several posts happen before
        // the main thread runs, only the last one reaches observers.
        this.viewModel.forexPriceResult.postValue(new UIState.Success<>(calculateForexPriceResponse));
    }
}
