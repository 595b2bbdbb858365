/*
 * Feeds the result of PriceAlertViewModel.getIndexPriceHistory into stockIndexPriceState as a
 * StockIndexPriceResponse, or through ViewUtils.setError on failure.
 */
package com.pellator.Pluang.ui.priceAlert

import app.mapper.ViewUtils
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stockIndex.StockIndexPriceResponse
import io.reactivex.observers.DisposableSingleObserver

class IndexPriceHistoryObserver(private val viewModel: PriceAlertViewModel) :
    DisposableSingleObserver<Any>() {
    override fun onSuccess(t: Any) {
        val response = t as StockIndexPriceResponse
        // Each call replaces the previous value, so only the latest index request's result is
        // visible.
        viewModel.stockIndexPriceState.value =
            UIState.Success(response)
    }

    override fun onError(e: Throwable) {
        ViewUtils.setError(e, viewModel.stockIndexPriceState)
    }
}
