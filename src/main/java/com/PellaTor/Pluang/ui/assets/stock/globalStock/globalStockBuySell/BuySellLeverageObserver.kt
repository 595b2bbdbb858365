/*
 * Delivers one buy or sell order result to the view model: the response fills the buy or sell
 * LiveData, and a failure fills errorLiveData as an ErrorModel.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockBuySellResponse
import io.reactivex.observers.DisposableSingleObserver

class BuySellLeverageObserver(
    private val mode: String?,
    private val viewModel: NewGlobalStockBuySellViewModel,
) : DisposableSingleObserver<Any>() {

    override fun onSuccess(t: Any) {
        val output = t as GlobalStockBuySellResponse
        // Matches "buy" in any casing, so "BUY" and "Buy" count as buy; a null mode or any other
        // text goes to sell.
        val isBuyMode = mode.equals("buy", ignoreCase = true)
        if (isBuyMode) {
            viewModel.buyResponseLiveData.value = output
        } else {
            viewModel.sellResponseLiveData.value = output
        }
    }

    override fun onError(e: Throwable) {
        viewModel.errorLiveData.value = ErrorHelper.fromThrowable(e)
    }
}
