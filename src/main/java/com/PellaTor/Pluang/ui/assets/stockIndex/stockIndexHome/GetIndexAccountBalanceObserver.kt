/*
 * Delivers the signed-in user's balance in the index, requested by processRefresh, to
 * indexAccountBalanceLiveData. A failure is converted by ErrorHelper and put in the shared
 * errorLiveData with the key "getIndexAccountBalanceError", replacing whatever error was there.
 */
package com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome

import android.util.Pair
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.assets.stockIndex.StockIndexAccountBalanceResponse
import io.reactivex.observers.DisposableSingleObserver

class GetIndexAccountBalanceObserver(private val viewModel: StockIndexHomeViewModel) :
    DisposableSingleObserver<StockIndexAccountBalanceResponse>() {
    override fun onSuccess(response: StockIndexAccountBalanceResponse) {
        viewModel.indexAccountBalanceLiveData.value = response
    }

    override fun onError(e: Throwable) {
        viewModel.errorLiveData.value = Pair("getIndexAccountBalanceError", ErrorHelper.fromThrowable(e))
    }
}
