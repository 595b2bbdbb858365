/*
 * Observes one price calculation started by StockIndexBuySellViewModel.calculatePrice and gives
 * the quote to the navigator's onPriceCalculated.
 */
package com.pellator.Pluang.ui.assets.stockIndex.buySellScreen;

import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.domain.model.assets.stockIndex.CalculateStockIndexPriceResponse;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Handles the price calculation result. Unlike the other observers, errors go to
 * onPriceCalculationFailed, so a failed calculation never reaches onStockIndexDataLoadError.
 */
class StockIndexBuySellViewModel$4 extends DisposableSingleObserver<CalculateStockIndexPriceResponse> {
    public final StockIndexBuySellViewModel viewModel;

    public StockIndexBuySellViewModel$4(StockIndexBuySellViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(CalculateStockIndexPriceResponse calculateStockIndexPriceResponse) {
        // Both callbacks check getReference() first, so a result that arrives while no navigator
        // is attached is dropped.
        if (viewModel.getReference() != null) {
            viewModel.getReference().onPriceCalculated(calculateStockIndexPriceResponse);
        }
    }

    @Override
    public final void onError(Throwable th) {
        if (viewModel.getReference() != null) {
            // ErrorHelper.fromThrowable converts the raw Throwable before onPriceCalculationFailed
            // receives it.
            viewModel.getReference().onPriceCalculationFailed(ErrorHelper.fromThrowable(th));
        }
    }
}
