/*
 * Receives the result of a margin transfer completion and writes it into the view model's
 * _completionResult. A success wraps the cast response, and an error goes through CommonHelpers.
 */
package com.pellator.Pluang.ui.wallet.usd

import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.assets.stock.globalStock.MarginCompletedResponse
import io.reactivex.observers.DisposableSingleObserver

class MarginCompletedObserver(
    val viewModel: LeverageWalletViewModel
) : DisposableSingleObserver<Any>() {

    override fun onError(e: Throwable) {
        CommonHelpers.setError(e, viewModel._completionResult)
    }

    override fun onSuccess(t: Any) {
        viewModel._completionResult.value = UIState.Success(t as MarginCompletedResponse)
    }
}
