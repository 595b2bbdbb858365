/*
 * Routes one top-up review result into topUpReview, either as Success or, on failure, through
 * CommonHelpers.
 */
package com.pellator.Pluang.ui.wallet.topUp.topUpInvoice

import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.wallet.topUpInformation.TopUpReviewResponse
import io.reactivex.observers.DisposableSingleObserver

class TopUpReviewObserver(private val viewModel: TopUpInvoiceViewModel): DisposableSingleObserver<TopUpReviewResponse>() {
    override fun onSuccess(topUpReviewResponse: TopUpReviewResponse) {
        // postValue allows delivery from any thread. The value reaches observers later, on the
        // main thread.
        viewModel.topUpReview.postValue(UIState.Success(topUpReviewResponse))
    }

    override fun onError(e: Throwable) {
        CommonHelpers.postError(e, viewModel.topUpReview)
    }
}
