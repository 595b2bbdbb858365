/*
 * Receives the buy review for FundsBuyAmountViewModel.fundBuyReview and puts it into
 * fundBuyReviewState as Success or Error.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.buy

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.assets.mutualFunds.FundBuyReviewResponse
import io.reactivex.observers.DisposableSingleObserver

class FundBuyReviewObserver(private val viewModel: FundsBuyAmountViewModel)  : DisposableSingleObserver<Any>(){
    override fun onSuccess(fundBuyReviewResponse: Any) {
        // A value that is not a FundBuyReviewResponse makes this cast throw ClassCastException
        // inside onSuccess, so no Success is posted.
        viewModel.fundBuyReviewState.value = UIState.Success(fundBuyReviewResponse as FundBuyReviewResponse)
    }

    override fun onError(e: Throwable) {

        viewModel.fundBuyReviewState.value = UIState.Error(e)
        ErrorHelper.fromThrowable(e)
    }
}
