/*
 * Routes the sell review result into fundSellReviewState. A FundSellReviewResponse is wrapped as
 * UIState.Success, and errors go to CommonHelpers.setError along with that LiveData.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.sell

import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.assets.mutualFunds.FundSellReviewResponse
import io.reactivex.observers.DisposableSingleObserver

class FundSellReviewObserver(private val viewModel: FundsSellAmountViewModel) : DisposableSingleObserver<Any?>() {
    override fun onSuccess(response: Any) {
        // Setting value directly means this must be called on the main thread.
        viewModel.fundSellReviewState.value = UIState.Success(response as FundSellReviewResponse)
    }

    override fun onError(e: Throwable) {
        CommonHelpers.setError(e, viewModel.fundSellReviewState)
    }
}
