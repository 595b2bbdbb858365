package com.pellator.Pluang.ui.assets.stockIndex.buySellScreen;

import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.domain.model.assets.stockIndex.StockIndexBuySellResponse;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Handles a sell response: same shape as BuyObserver, but success goes to onBuySellResponseReceived instead
 * of onBuySellSuccess. Keep the two distinct when wiring calls.
 */
class SellObserver extends DisposableSingleObserver<StockIndexBuySellResponse> {
    public final StockIndexBuySellViewModel viewModel;

    public SellObserver(StockIndexBuySellViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(StockIndexBuySellResponse stockIndexBuySellResponse) {
        if (viewModel.getReference() != null) {
            viewModel.getReference().onBuySellResponseReceived(stockIndexBuySellResponse);
        }
    }

    @Override
    public final void onError(Throwable th) {
        if (viewModel.getReference() != null) {
            viewModel.getReference().onStockIndexDataLoadError(ErrorHelper.fromThrowable(th));
        }
    }
}
