/*
 * Carries the answer of generateOTP into walletOtpState, as UIState.Success or through
 * ViewUtils.setError on failure.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.crypto.cryptoWallet.WalletOtpResponse

import io.reactivex.observers.DisposableSingleObserver

import app.mapper.ViewUtils

class GenerateOtpObserver(private val viewModel: CryptoWalletViewModel) : DisposableSingleObserver<WalletOtpResponse>()  {
    override fun onSuccess(response: WalletOtpResponse) {
        // The response is wrapped whole; no field of it is read here.
        viewModel.walletOtpState.value = UIState.Success(response)
    }

    override fun onError(e: Throwable) {
        ViewUtils.setError(e, viewModel.walletOtpState)
    }
}
