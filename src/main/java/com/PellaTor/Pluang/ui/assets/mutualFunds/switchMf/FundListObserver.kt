/*
 * Publishes the result of getList's switchable-fund request on fundListState: UIState.Success when
 * it succeeds, or the error mapped by ViewUtils.setError when it fails.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.switchMf

import app.mapper.ViewUtils
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.mutualFunds.switchMf.FundListInfoResponse
import io.reactivex.observers.DisposableSingleObserver

class FundListObserver constructor(private val viewModel: SwitchMutualFundsHomeViewModel) :
    DisposableSingleObserver<Any>() {
    override fun onSuccess(t: Any) {
        // If the Single emits any other type, this cast throws ClassCastException.
        val response = t as FundListInfoResponse
        viewModel.fundListState.value = UIState.Success(response)
    }

    override fun onError(e: Throwable) {
        ViewUtils.setError(e, viewModel.fundListState)
    }
}
