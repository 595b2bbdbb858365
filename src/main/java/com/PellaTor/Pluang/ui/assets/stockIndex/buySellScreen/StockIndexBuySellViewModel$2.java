package com.pellator.Pluang.ui.assets.stockIndex.buySellScreen;

import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.domain.model.assets.stockIndex.StockIndexBuySellResponse;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Handles a buy or sell response through onBuySellSucceeded. Failures share the onLoadError path
 * used for data loading.
 */
class StockIndexBuySellViewModel$2 extends DisposableSingleObserver<StockIndexBuySellResponse> {
    public final StockIndexBuySellViewModel viewModel;

    public StockIndexBuySellViewModel$2(StockIndexBuySellViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(StockIndexBuySellResponse stockIndexBuySellResponse) {
        // Skip the callback when no navigator is attached.
        if (viewModel.getReference() != null) {
            ((StockIndexBuySellNavigator) viewModel.getReference()).onBuySellSucceeded(stockIndexBuySellResponse);
        }
    }

    @Override
    public final void onError(Throwable th) {
        if (viewModel.getReference() != null) {
            ((StockIndexBuySellNavigator) viewModel.getReference()).onLoadError(ErrorHelper.fromThrowable(th));
        }
    }
}
