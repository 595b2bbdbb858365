package com.pellator.Pluang.ui.assets.mutualFunds.sell

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.assets.mutualFunds.FundBuySellResponse
import io.reactivex.observers.DisposableSingleObserver

/**
 * On success it fills fundBuySellState. On failure that state stays unchanged.
 */
class PostDataObserver(private val viewModel: FundsSellAmountViewModel) : DisposableSingleObserver<Any?>() {
    override fun onSuccess(response: Any) {
        viewModel.fundBuySellState.value = UIState.Success(
            response as FundBuySellResponse
        )
    }

    override fun onError(e: Throwable) {
        // Errors go only to ErrorHelper, so observers of fundBuySellState get no update when a
        // request fails.
        ErrorHelper.fromThrowable(e)
    }
}
