/*
 * Carries the answer of withdrawalTransaction into withdrawalTransactionState, as UIState.Success
 * or through ViewUtils.setError with that same LiveData.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoWithdrawalTransactionResponse

import io.reactivex.observers.DisposableSingleObserver

import app.mapper.ViewUtils

class WithdrawalTransactionObserver(private val viewModel: CryptoWalletViewModel) : DisposableSingleObserver<CryptoWithdrawalTransactionResponse>()  {
    override fun onSuccess(response: CryptoWithdrawalTransactionResponse) {
        // The response is wrapped whole; nothing in it is inspected before the screen sees it.
        viewModel.withdrawalTransactionState.value = UIState.Success(response)
    }

    override fun onError(e: Throwable) {
        ViewUtils.setError(e, viewModel.withdrawalTransactionState)
    }
}
