/*
 * Delivers the switch transaction detail to transactionDetailState of
 * SwitchMutualFundsCompletedViewModel. Success becomes UIState.Success, and a failure goes through
 * ViewUtils.setError. SwitchMutualFundsCompletedActivity passes this observer to the use case and
 * watches that state.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.switchMf

import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.mutualFunds.switchMf.FundSwitchTransactionDetailResponse
import app.mapper.ViewUtils
import io.reactivex.observers.DisposableSingleObserver

class OrderProcessingDetailObserver(private val viewModel: SwitchMutualFundsCompletedViewModel) :
    DisposableSingleObserver<Any?>() {
    override fun onSuccess(response: Any) {
        viewModel.transactionDetailState.value = UIState.Success(
            response as FundSwitchTransactionDetailResponse
        )
    }

    override fun onError(e: Throwable) {
        ViewUtils.setError(e, viewModel.transactionDetailState)
    }
}
