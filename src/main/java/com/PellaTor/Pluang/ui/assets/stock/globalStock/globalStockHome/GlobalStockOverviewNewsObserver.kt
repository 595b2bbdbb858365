/*
 * Handles the one-shot news result for the overview and writes it to overviewNews as
 * UIState.Success. A failure goes through setError into the same holder, so the screen only needs
 * to watch one field.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.StockNewsResponse
import io.reactivex.observers.DisposableSingleObserver
import app.mapper.ViewUtils.setError

class GlobalStockOverviewNewsObserver(
    private val viewModel: GlobalStockHomeViewModel
) : DisposableSingleObserver<Any>() {
    override fun onSuccess(type: Any) {
        // The unchecked cast throws ClassCastException if the Single emits anything other than
        // StockNewsResponse.
        val newsResponse = type as StockNewsResponse
        viewModel.overviewNews.value = UIState.Success(newsResponse)
    }

    override fun onError(e: Throwable) {
        setError(e, viewModel.overviewNews)
    }
}
