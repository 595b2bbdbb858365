/*
 * Delivers the wallet accounts result from processRefresh to accountBalanceLiveData. On failure it
 * converts the throwable with ErrorHelper and posts it to the shared errorLiveData, tagged
 * "getAccountBalanceError" so the page can tell which call failed.
 */
package com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome

import android.util.Pair
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.accountBalance.AccountBalanceResponse
import io.reactivex.observers.DisposableSingleObserver

class GetAccountBalanceObserver(private val viewModel: StockIndexHomeViewModel) :
    DisposableSingleObserver<AccountBalanceResponse>() {
    override fun onSuccess(response: AccountBalanceResponse) {
        viewModel.accountBalanceLiveData.value = response
    }

    override fun onError(e: Throwable) {
        viewModel.errorLiveData.value = Pair("getAccountBalanceError", ErrorHelper.fromThrowable(e))
    }
}
