/*
 * Carries the zipped answer of getWithdrawalAmountScreenData into withdrawalDataState, as
 * UIState.Success or through ViewUtils.setError.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.crypto.CryptoWithdrawalDataResponse

import io.reactivex.observers.DisposableSingleObserver

import app.mapper.ViewUtils

class WithdrawalDataObserver(private val viewModel: CryptoWalletViewModel) : DisposableSingleObserver<CryptoWithdrawalDataResponse>() {
    override fun onSuccess(response: CryptoWithdrawalDataResponse) {
        viewModel.withdrawalDataState.value = UIState.Success(response)
    }

    /**
     * Called once if either the balance or the order-types request fails.
     */
    override fun onError(e: Throwable) {
        ViewUtils.setError(e, viewModel.withdrawalDataState)
    }
}
