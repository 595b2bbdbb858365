/*
 * Publishes the balance result as UIState.Success in buySellDataLiveData. On failure it passes the
 * error and that same LiveData to ViewUtils.setError, matching what getBuySellData does inline.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import app.mapper.ViewUtils
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.globalStock.GlobalBuySellDataResponse
import io.reactivex.observers.DisposableSingleObserver

class NewGlobalStockBuySellDataObserver(
    private val viewModel: NewGlobalStockBuySellViewModel,
) : DisposableSingleObserver<Any>() {

    override fun onSuccess(t: Any) {
        (t as GlobalBuySellDataResponse).let { response ->
            viewModel.buySellDataLiveData.value = UIState.Success(response)
        }
    }

    override fun onError(e: Throwable) {
        ViewUtils.setError(e, viewModel.buySellDataLiveData)
    }
}
