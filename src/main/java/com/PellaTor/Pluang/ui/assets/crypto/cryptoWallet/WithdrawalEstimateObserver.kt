/*
 * Carries the answer of getWithdrawalEstimateData into withdrawalEstimateState, as UIState.Success
 * or through ViewUtils.setError with that LiveData.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.crypto.CryptoWithdrawalEstimateResponse

import io.reactivex.observers.DisposableSingleObserver

import app.mapper.ViewUtils

class WithdrawalEstimateObserver(private val viewModel: CryptoWalletViewModel) : DisposableSingleObserver<CryptoWithdrawalEstimateResponse>() {
    /**
     * The estimate is wrapped whole; no amount in it is checked here.
     */
    override fun onSuccess(response: CryptoWithdrawalEstimateResponse) {
        viewModel.withdrawalEstimateState.value = UIState.Success(response)
    }

    override fun onError(e: Throwable) {
        ViewUtils.setError(e, viewModel.withdrawalEstimateState)
    }
}
