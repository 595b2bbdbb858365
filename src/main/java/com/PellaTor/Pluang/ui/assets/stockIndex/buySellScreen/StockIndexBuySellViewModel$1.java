/*
 * Passes the loaded data for the buy/sell screen to the view model's navigator through
 * onStockIndexDataLoaded, and passes a failure on as a converted error model.
 */
package com.pellator.Pluang.ui.assets.stockIndex.buySellScreen;

import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.domain.model.assets.stockIndex.StockIndexBuySellDataResponse;

import io.reactivex.observers.DisposableSingleObserver;

class StockIndexBuySellViewModel$1 extends DisposableSingleObserver<StockIndexBuySellDataResponse> {
    public final StockIndexBuySellViewModel viewModel;

    public StockIndexBuySellViewModel$1(StockIndexBuySellViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(StockIndexBuySellDataResponse stockIndexBuySellDataResponse) {
        // When getReference() returns null, no navigator is attached and the response is dropped
        // without any other effect.
        if (viewModel.getReference() != null) {
            viewModel.getReference().onStockIndexDataLoaded(stockIndexBuySellDataResponse);
        }
    }

    /**
     * Errors are converted with ErrorHelper before they reach onStockIndexDataLoadError.
     */
    @Override
    public final void onError(Throwable th) {
        if (viewModel.getReference() != null) {
            viewModel.getReference().onStockIndexDataLoadError(ErrorHelper.fromThrowable(th));
        }
    }
}
