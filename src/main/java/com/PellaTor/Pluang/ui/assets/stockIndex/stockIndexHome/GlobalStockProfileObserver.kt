/*
 * Ends the profile request started in loadStockDetails, which marks profileLiveData as loading
 * first. Success wraps the profile response in UIState.Success, and failure passes the throwable
 * and profileLiveData to ViewUtils.setError.
 */
package com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome

import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.StockProfileResponse
import io.reactivex.observers.DisposableSingleObserver
import app.mapper.ViewUtils

class GlobalStockProfileObserver(private val viewModel: StockIndexHomeViewModel) :
    DisposableSingleObserver<StockProfileResponse>() {
    override fun onSuccess(response: StockProfileResponse) {
        viewModel.profileLiveData.value = UIState.Success(response)
    }

    override fun onError(e: Throwable) {
        ViewUtils.setError(e, viewModel.profileLiveData)
    }
}
