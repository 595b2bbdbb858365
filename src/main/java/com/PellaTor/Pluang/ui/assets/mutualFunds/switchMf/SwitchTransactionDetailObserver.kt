/*
 * Publishes the result of the create-switch-transaction request started by
 * getSwitchTransactionDetail on switchTransactionState: UIState.Success when it succeeds, or the
 * error mapped by ViewUtils.setError when it fails.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.switchMf

import app.mapper.ViewUtils
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.mutualFunds.switchMf.CreateSwitchFundTransactionResponse
import io.reactivex.observers.DisposableSingleObserver

class SwitchTransactionDetailObserver constructor(private val viewModel: SwitchMutualFundsHomeViewModel) :
    DisposableSingleObserver<Any>() {
    override fun onSuccess(t: Any) {
        // If the Single emits any other type, this cast throws ClassCastException.
        val response = t as CreateSwitchFundTransactionResponse
        viewModel.switchTransactionState.value = UIState.Success(response)
    }

    override fun onError(e: Throwable) {
        ViewUtils.setError(e, viewModel.switchTransactionState)
    }
}
