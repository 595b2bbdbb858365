/*
 * Carries the answer of getDepositAddress into depositAddressState, as UIState.Success on success
 * or through ViewUtils.setError on failure.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.crypto.CryptoDepositAddressResponse

import io.reactivex.observers.DisposableSingleObserver

import app.mapper.ViewUtils

class DepositAddressObserver(private val viewModel: CryptoWalletViewModel) : DisposableSingleObserver<CryptoDepositAddressResponse>() {
    override fun onSuccess(response: CryptoDepositAddressResponse) {
        viewModel.depositAddressState.value = UIState.Success(response)
    }

    /**
     * Deposit and withdrawal lookups both fail through here into one state.
     */
    override fun onError(e: Throwable) {
        ViewUtils.setError(e, viewModel.depositAddressState)
    }
}
