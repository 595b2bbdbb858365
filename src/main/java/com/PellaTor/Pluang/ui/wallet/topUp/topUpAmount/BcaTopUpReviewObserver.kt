/*
 * Receives the BCA top-up review Single started by getBcaTopUpReviewData and publishes its result
 * on bcaTopUpReviewState, the LiveData that was set to loading before the call.
 */
package com.pellator.Pluang.ui.wallet.topUp.topUpAmount

import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.wallet.topUp.virtualAccount.BcaTopUpReviewResponse
import io.reactivex.observers.DisposableSingleObserver

class BcaTopUpReviewObserver(
    val viewModel: TopUpAmountViewModel
) : DisposableSingleObserver<BcaTopUpReviewResponse>() {

    override fun onSuccess(data: BcaTopUpReviewResponse) {
        // Writing value directly means this callback must be delivered on the main thread.
        viewModel.bcaTopUpReviewState.value = UIState.Success(data)
    }

    /**
     * Failure uses CommonHelpers.setError with the same LiveData as success.
     */
    override fun onError(exception: Throwable) {
        CommonHelpers.setError(exception, viewModel.bcaTopUpReviewState)
    }
}
