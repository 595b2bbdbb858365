/*
 * Receives the result of WalletViewModel.cancelBcaTopUp: a cancel response goes into
 * bcaTopUpCancelState as UIState.Success, and a failure is passed to CommonHelpers.setError with
 * that same state.
 */
package com.pellator.Pluang.ui.wallet

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.wallet.topUp.virtualAccount.BcaTopUpCancelResponse
import io.reactivex.observers.DisposableSingleObserver

class CancelBcaTopUpObserver(val viewModel: WalletViewModel) : DisposableSingleObserver<BcaTopUpCancelResponse>() {
    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.bcaTopUpCancelState)
    }

    override fun onSuccess(t: BcaTopUpCancelResponse) {
        viewModel.bcaTopUpCancelState.value = UIState.Success(t)
    }


}
