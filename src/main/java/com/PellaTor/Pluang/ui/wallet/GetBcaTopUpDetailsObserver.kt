/*
 * Stores the answer to WalletViewModel.getBcaTopUpDetails in bcaTopUpDetailState, as
 * UIState.Success when the request succeeds or through CommonHelpers.setError when it fails, with
 * that state passed along.
 */
package com.pellator.Pluang.ui.wallet

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.wallet.topUp.virtualAccount.BcaTopupDetailResponse
import io.reactivex.observers.DisposableSingleObserver

class GetBcaTopUpDetailsObserver(val viewModel: WalletViewModel) :DisposableSingleObserver<BcaTopupDetailResponse>() {
    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.bcaTopUpDetailState)
    }

    override fun onSuccess(t: BcaTopupDetailResponse) {

        viewModel.bcaTopUpDetailState.value = UIState.Success(t)
    }

}
