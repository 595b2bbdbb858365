/*
 * Hands the fund balance result to FundsSellAmountViewModel. A success becomes UIState.Success in
 * fundAccountBalanceState, and an error goes to CommonHelpers.setError with that same LiveData.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.sell

import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.assets.mutualFunds.FundsAccountBalanceResponse
import io.reactivex.observers.DisposableSingleObserver

class FundAccountBalanceObserver(private val viewModel: FundsSellAmountViewModel) : DisposableSingleObserver<Any?>() {
    override fun onSuccess(response: Any) {
        // The cast throws unless the Single emits a FundsAccountBalanceResponse.
        viewModel.fundAccountBalanceState.value = UIState.Success(
            response as FundsAccountBalanceResponse
        )
    }

    override fun onError(e: Throwable) {
        CommonHelpers.setError(e, viewModel.fundAccountBalanceState)
    }
}
