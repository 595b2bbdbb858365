/*
 * Delivers the outcome of WalletViewModel.doVoucherTopUp to voucherTopUpState: the response is
 * wrapped in UIState.Success, and any error is handed with that state to CommonHelpers.setError.
 */
package com.pellator.Pluang.ui.wallet

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.wallet.topUp.voucherTopUp.VoucherTopUpResponse
import io.reactivex.observers.DisposableSingleObserver

class DoVoucherTopUpObserver(private val viewModel: WalletViewModel) : DisposableSingleObserver<VoucherTopUpResponse>() {
    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.voucherTopUpState)
    }

    override fun onSuccess(t: VoucherTopUpResponse) {
        viewModel.voucherTopUpState.value = UIState.Success(t)
    }

}
