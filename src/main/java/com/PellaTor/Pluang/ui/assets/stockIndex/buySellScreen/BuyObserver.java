/*
 * Forwards the result of a buy request, which arrives as an RxJava single, to the navigator
 * returned by the view model's getReference().
 */
package com.pellator.Pluang.ui.assets.stockIndex.buySellScreen;

import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.domain.model.assets.stockIndex.StockIndexBuySellResponse;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Handles a buy response through onBuySellSuccess. Failures share the onStockIndexDataLoadError path
 * used for data loading.
 */
class BuyObserver extends DisposableSingleObserver<StockIndexBuySellResponse> {
    public final StockIndexBuySellViewModel viewModel;

    public BuyObserver(StockIndexBuySellViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(StockIndexBuySellResponse stockIndexBuySellResponse) {
        // A null getReference() means no navigator is attached; the response is then dropped and
        // nothing else runs.
        if (viewModel.getReference() != null) {
            viewModel.getReference().onBuySellSuccess(stockIndexBuySellResponse);
        }
    }

    @Override
    public final void onError(Throwable th) {
        if (viewModel.getReference() != null) {
            // The raw Throwable goes through ErrorHelper.fromThrowable before the navigator
            // receives it.
            viewModel.getReference().onStockIndexDataLoadError(ErrorHelper.fromThrowable(th));
        }
    }
}
