/*
 * Writes the response to WalletViewModel.optInUsdYield into optInUsdYieldState as UIState.Success;
 * a failure is passed with that state to CommonHelpers.setError.
 */
package com.pellator.Pluang.ui.wallet

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.BooleanDataResponse
import io.reactivex.observers.DisposableSingleObserver

class OptInUsdYieldObserver(private val viewModel: WalletViewModel) : DisposableSingleObserver<BooleanDataResponse>() {
    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.optInUsdYieldState)
    }

    override fun onSuccess(t: BooleanDataResponse) {
        viewModel.optInUsdYieldState.value = UIState.Success(t)
    }

}
