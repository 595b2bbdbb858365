/*
 * Carries the answer of validateAddress into validateAddressState, as UIState.Success or through
 * ViewUtils.setError with that same LiveData.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoValidateAddressResponse

import io.reactivex.observers.DisposableSingleObserver

import app.mapper.ViewUtils

class ValidateAddressObserver(private val viewModel: CryptoWalletViewModel) : DisposableSingleObserver<CryptoValidateAddressResponse>() {
    /**
     * The response is wrapped whole; its validity is not checked here.
     */
    override fun onSuccess(response: CryptoValidateAddressResponse) {
        viewModel.validateAddressState.value = UIState.Success(response)
    }

    override fun onError(e: Throwable) {
        ViewUtils.setError(e, viewModel.validateAddressState)
    }
}
