/*
 * Publishes the current-price response to currentPrice as UIState.Success.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCurrentPriceResponse
import app.mapper.ViewUtils.setError
import io.reactivex.observers.DisposableSingleObserver

class CurrentPriceObserver(
    private val viewModel : GlobalStockHomeViewModel
) : DisposableSingleObserver<GlobalStockCurrentPriceResponse>() {

    override fun onSuccess(stockUserPosiiton: GlobalStockCurrentPriceResponse) {
        viewModel.currentPrice.value = UIState.Success(stockUserPosiiton)
    }

    /**
     * Errors use setError on currentPrice, the same holder the success path writes.
     */
    override fun onError(e: Throwable) {
        setError(e, viewModel.currentPrice)
    }

}
