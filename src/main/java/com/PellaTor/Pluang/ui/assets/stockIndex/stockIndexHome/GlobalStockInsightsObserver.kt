/*
 * Ends the insights request of getGlobalStockInsights, which first sets newsLiveData to loading.
 * Success wraps the news response in UIState.Success; failure hands the throwable and newsLiveData
 * to ViewUtils.setError.
 */
package com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome

import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.StockNewsResponse
import io.reactivex.observers.DisposableSingleObserver
import app.mapper.ViewUtils

class GlobalStockInsightsObserver(private val viewModel: StockIndexHomeViewModel) :
    DisposableSingleObserver<StockNewsResponse>() {
    override fun onSuccess(response: StockNewsResponse) {
        viewModel.newsLiveData.value = UIState.Success(response)
    }

    override fun onError(e: Throwable) {
        ViewUtils.setError(e, viewModel.newsLiveData)
    }
}
