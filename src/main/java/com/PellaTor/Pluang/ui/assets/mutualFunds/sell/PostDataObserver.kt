/*
 * Receives the outcome of the sell order placed by FundsSellAmountViewModel.postData. It is the
 * one sell observer that builds UIState.Error itself rather than going through CommonHelpers.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.sell

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.assets.mutualFunds.FundBuySellResponse
import io.reactivex.observers.DisposableSingleObserver

/**
 * On success it fills fundBuySellState with Success, on failure with Error.
 */
class PostDataObserver(private val viewModel: FundsSellAmountViewModel) : DisposableSingleObserver<Any?>() {
    override fun onSuccess(response: Any) {
        // Writing value needs the main thread, and the cast throws for any type other than
        // FundBuySellResponse.
        viewModel.fundBuySellState.value = UIState.Success(
            response as FundBuySellResponse
        )
    }

    override fun onError(e: Throwable) {
        viewModel.fundBuySellState.value = UIState.Error(e)
        ErrorHelper.fromThrowable(e)
    }
}
