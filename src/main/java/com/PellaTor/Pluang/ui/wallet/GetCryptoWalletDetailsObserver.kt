/*
 * Relays the result of WalletViewModel.getCryptoWalletDetails to cryptoWalletDetailsState, posting
 * UIState.Success with postValue on success and passing a failure with that state to
 * CommonHelpers.postError.
 */
package com.pellator.Pluang.ui.wallet

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.wallet.crypto.CryptoWalletDetailsResponse
import io.reactivex.observers.DisposableSingleObserver

class GetCryptoWalletDetailsObserver(private val viewModel: WalletViewModel) : DisposableSingleObserver<CryptoWalletDetailsResponse>() {
    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.postError(e,viewModel.cryptoWalletDetailsState)
    }

    override fun onSuccess(t: CryptoWalletDetailsResponse) {
        viewModel.cryptoWalletDetailsState.postValue(UIState.Success(t))
    }
}
