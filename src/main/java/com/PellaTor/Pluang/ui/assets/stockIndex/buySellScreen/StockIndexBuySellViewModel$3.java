package com.pellator.Pluang.ui.assets.stockIndex.buySellScreen;

import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.domain.model.assets.stockIndex.StockIndexBuySellResponse;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Same shape as the other buy/sell observer, but success goes to onBuySellResponseReceived instead
 * of onBuySellSucceeded. Keep the two distinct when wiring calls.
 */
class StockIndexBuySellViewModel$3 extends DisposableSingleObserver<StockIndexBuySellResponse> {
    public final StockIndexBuySellViewModel viewModel;

    public StockIndexBuySellViewModel$3(StockIndexBuySellViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(StockIndexBuySellResponse stockIndexBuySellResponse) {
        if (viewModel.getReference() != null) {
            ((StockIndexBuySellNavigator) viewModel.getReference()).onBuySellResponseReceived(stockIndexBuySellResponse);
        }
    }

    @Override
    public final void onError(Throwable th) {
        if (viewModel.getReference() != null) {
            ((StockIndexBuySellNavigator) viewModel.getReference()).onLoadError(ErrorHelper.fromThrowable(th));
        }
    }
}
