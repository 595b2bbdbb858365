/*
 * Receives the result of WalletViewModel.checkGopayLink and writes it into gopayLinkState, as
 * UIState.Success on a response or through CommonHelpers.setError on a failure, both on the same
 * state.
 */
package com.pellator.Pluang.ui.wallet

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GopayLinkResponse
import io.reactivex.observers.DisposableSingleObserver

class CheckGopayLinkObserver(private val viewModel: WalletViewModel) :DisposableSingleObserver<GopayLinkResponse>() {
    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.gopayLinkState)
    }

    override fun onSuccess(t: GopayLinkResponse) {

        viewModel.gopayLinkState.value = UIState.Success(t)

    }


}
