package com.pellator.Pluang.ui.assets.gold.goldHome

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.assets.gold.goldTransaction.WelbeVexActivityDataResponse
import io.reactivex.observers.DisposableSingleObserver

/**
 * Publishes the buy/sell activity response into goldBalanceLiveData. Errors are passed to
 * CommonHelpers.setError with the same LiveData.
 */
class GoldBalanceObserver(private val viewModel: GoldHomeViewModel) : DisposableSingleObserver<WelbeVexActivityDataResponse?>() {
    override fun onSuccess(buySellResponse: WelbeVexActivityDataResponse) {
        viewModel.goldBalanceLiveData.value = UIState.Success(buySellResponse)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.goldBalanceLiveData)
    }
}
