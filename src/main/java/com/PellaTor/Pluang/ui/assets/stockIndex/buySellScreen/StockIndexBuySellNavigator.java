/*
 * Callbacks the stock index buy/sell activity implements to receive its outcomes. They cover
 * loaded screen data or a load error, buy/sell results, and price calculation results or failures.
 * Each error callback carries an ErrorModel.
 */
package com.pellator.Pluang.ui.assets.stockIndex.buySellScreen;

import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.domain.model.assets.stockIndex.CalculateStockIndexPriceResponse;
import com.pellator.domain.model.assets.stockIndex.StockIndexBuySellDataResponse;
import com.pellator.domain.model.assets.stockIndex.StockIndexBuySellResponse;

public interface StockIndexBuySellNavigator {

    void onStockIndexDataLoaded(StockIndexBuySellDataResponse response);

    void onStockIndexDataLoadError(ErrorModel errorModel);

    void onBuySellSuccess(StockIndexBuySellResponse response);


    void onBuySellResponseReceived(StockIndexBuySellResponse response);

    void onPriceCalculated(CalculateStockIndexPriceResponse response);

    void onPriceCalculationFailed(ErrorModel errorModel);
}
