/*
 * Writes a CreateBcaTopUpResponse into bcaTopUpCreateState as UIState.Success, or hands a failure
 * with that state to CommonHelpers.setError; the value is assigned with setValue, so LiveData
 * requires delivery on the main thread.
 */
package com.pellator.Pluang.ui.wallet

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.wallet.topUp.virtualAccount.CreateBcaTopUpResponse
import io.reactivex.observers.DisposableSingleObserver

class GetBcaTopUpPaymentConfirmationObserver(val viewModel: WalletViewModel) : DisposableSingleObserver<CreateBcaTopUpResponse>() {
    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.bcaTopUpCreateState)
    }

    override fun onSuccess(t: CreateBcaTopUpResponse) {
        viewModel.bcaTopUpCreateState.value = UIState.Success(t)

    }


}
