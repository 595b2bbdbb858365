/*
 * Carries the answer of getUserKtpDetails into userKtpDetailsState, as UIState.Success or through
 * ViewUtils.setError with that LiveData.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoUserKtpDetailsResponse

import io.reactivex.observers.DisposableSingleObserver

import app.mapper.ViewUtils

class UserKtpDetailsObserver(private val viewModel: CryptoWalletViewModel) : DisposableSingleObserver<CryptoUserKtpDetailsResponse>() {
    /**
     * This is the first write per request, since getUserKtpDetails sets no loading value
     * beforehand.
     */
    override fun onSuccess(response: CryptoUserKtpDetailsResponse) {
        viewModel.userKtpDetailsState.value = UIState.Success(response)
    }

    override fun onError(e: Throwable) {
        ViewUtils.setError(e, viewModel.userKtpDetailsState)
    }
}
