/*
 * Bridges the RxJava Single that creates a BCA top-up into TopUpAmountViewModel: the reply is
 * wrapped in UIState.Success and assigned to bcaConfirmationState, which the activity observes.
 */
package com.pellator.Pluang.ui.wallet.topUp.topUpAmount

import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.wallet.topUp.virtualAccount.CreateBcaTopUpResponse
import io.reactivex.observers.DisposableSingleObserver

class BcaConfirmationObserver(
    val viewModel: TopUpAmountViewModel
) : DisposableSingleObserver<CreateBcaTopUpResponse>() {

    override fun onSuccess(data: CreateBcaTopUpResponse) {
        // Assigning value uses LiveData.setValue, so this callback must run on the main thread or
        // LiveData throws.
        viewModel.bcaConfirmationState.value = UIState.Success(data)
    }

    /**
     * Failure is passed to CommonHelpers.setError with the same LiveData that carries success.
     */
    override fun onError(exception: Throwable) {
        CommonHelpers.setError(exception, viewModel.bcaConfirmationState)
    }
}
