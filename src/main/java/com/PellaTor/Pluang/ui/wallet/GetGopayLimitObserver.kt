/*
 * Stores the GoPay limit returned to WalletViewModel.getGopayLimit, a plain Long, in
 * gopayLimitState as Success; an error goes to CommonHelpers.setError.
 */
package com.pellator.Pluang.ui.wallet

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import io.reactivex.observers.DisposableSingleObserver

class GetGopayLimitObserver(private val viewModel: WalletViewModel) : DisposableSingleObserver<Long>() {
    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.gopayLimitState)
    }

    override fun onSuccess(t: Long) {
        viewModel.gopayLimitState.value = UIState.Success(t)
    }

}
