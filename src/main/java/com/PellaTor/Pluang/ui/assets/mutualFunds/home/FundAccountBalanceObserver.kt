/*
 * Routes the result of a fund balance Single into fundAccountBalanceLiveData: Success with the
 * response, or the failure handed to CommonHelpers.setError.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.assets.mutualFunds.FundsAccountBalanceResponse
import io.reactivex.observers.DisposableSingleObserver

/**
 * Keeps the view model so it can write that public live data. Like any DisposableSingleObserver,
 * one instance can be subscribed only once.
 */
class FundAccountBalanceObserver (private val viewModel: FundsHomeViewModel) :
    DisposableSingleObserver<FundsAccountBalanceResponse>() {
    override fun onSuccess(fundsAccountBalanceResponse: FundsAccountBalanceResponse) {
        viewModel.fundAccountBalanceLiveData.value = UIState.Success(fundsAccountBalanceResponse)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.fundAccountBalanceLiveData)
    }
}
