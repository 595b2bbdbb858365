/*
 * Feeds the result of PriceAlertViewModel.getGlobalStockPriceHistory into
 * globalStockPriceHistoryState and tags each success with a period label; errors go through
 * ViewUtils.setError.
 */
package com.pellator.Pluang.ui.priceAlert

import app.mapper.ViewUtils
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockPriceHistoryResponse
import io.reactivex.observers.DisposableSingleObserver

class GlobalStockPriceHistoryObserver(private val viewModel: PriceAlertViewModel) :
    DisposableSingleObserver<Any>() {
    /**
     * This label is fixed: the pair carries it whatever timeFrame the view model asked for.
     */
    private val period = "ONE_DAY"
    override fun onSuccess(t: Any) {
        val response = t as GlobalStockPriceHistoryResponse
        viewModel.globalStockPriceHistoryState.value =
            UIState.Success(Pair(period, response))
    }

    override fun onError(e: Throwable) {
        ViewUtils.setError(e, viewModel.globalStockPriceHistoryState)
    }
}
