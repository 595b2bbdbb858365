/*
 * Completes the performance request of loadStockDetails. The view model marks performanceLiveData
 * as loading first; this observer then replaces that with UIState.Success holding the response, or
 * passes the throwable and the same LiveData to ViewUtils.setError.
 */
package com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome

import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockAssetPerformance
import io.reactivex.observers.DisposableSingleObserver
import app.mapper.ViewUtils

class GetPerformanceDataObserver(private val viewModel: StockIndexHomeViewModel) :
    DisposableSingleObserver<GlobalStockAssetPerformance>() {
    override fun onSuccess(response: GlobalStockAssetPerformance) {
        viewModel.performanceLiveData.value = UIState.Success(response)
    }

    override fun onError(e: Throwable) {
        ViewUtils.setError(e, viewModel.performanceLiveData)
    }
}
