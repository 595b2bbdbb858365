/*
 * Delivers a price history response to indexPriceLiveData paired with the string given at
 * construction, so the page knows which request the prices answer; getIndexPriceHistory passes its
 * time frame there. Failures go to errorLiveData keyed "getIndexPriceError".
 */
package com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome

import android.util.Pair
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.assets.stockIndex.StockIndexPriceResponse
import io.reactivex.observers.DisposableSingleObserver

class GetIndexPriceHistoryObserver(
    private val viewModel: StockIndexHomeViewModel,
    private val symbol: String
) :
    DisposableSingleObserver<StockIndexPriceResponse>() {
    override fun onSuccess(response: StockIndexPriceResponse) {
        viewModel.indexPriceLiveData.value = Pair(response, symbol)
    }

    override fun onError(e: Throwable) {
        viewModel.errorLiveData.value = Pair("getIndexPriceError", ErrorHelper.fromThrowable(e))
    }
}
