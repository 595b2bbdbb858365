/*
 * Publishes a stock news response to the view model's news state as UIState.Success.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.StockNewsResponse
import app.mapper.ViewUtils.setError
import io.reactivex.observers.DisposableSingleObserver

class NewsObserver(
    private val viewModel : GlobalStockHomeViewModel
) : DisposableSingleObserver<StockNewsResponse>() {

    override fun onSuccess(stockNewsResponse: StockNewsResponse) {
        viewModel.news.value = UIState.Success(stockNewsResponse)
    }

    /**
     * setError writes the failure into news, the holder the success path also uses.
     */
    override fun onError(e: Throwable) {
        setError(e, viewModel.news)
    }

}
