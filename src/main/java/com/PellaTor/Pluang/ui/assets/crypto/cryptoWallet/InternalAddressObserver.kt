/*
 * Carries the answer of isInternalAddress into internalAddressState, as UIState.Success or through
 * ViewUtils.setError with the same LiveData.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.crypto.cryptoWallet.ValidateInternalAddressResponse

import io.reactivex.observers.DisposableSingleObserver

import app.mapper.ViewUtils

class InternalAddressObserver(private val viewModel: CryptoWalletViewModel) : DisposableSingleObserver<ValidateInternalAddressResponse>()  {
    override fun onSuccess(response: ValidateInternalAddressResponse) {
        // The response is wrapped whole; the internal-or-not answer is not inspected here.
        viewModel.internalAddressState.value = UIState.Success(response)
    }

    override fun onError(e: Throwable) {
        ViewUtils.setError(e, viewModel.internalAddressState)
    }
}
