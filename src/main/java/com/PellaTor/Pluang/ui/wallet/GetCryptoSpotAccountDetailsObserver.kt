/*
 * Relays the spot account details requested by WalletViewModel.getCryptoSpotAccountDetails to
 * cryptoSpotAccountState, posting UIState.Success with postValue on success and passing a failure
 * to CommonHelpers.postError.
 */
package com.pellator.Pluang.ui.wallet

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.wallet.crypto.SpotAccountDetailResponse
import io.reactivex.observers.DisposableSingleObserver

class GetCryptoSpotAccountDetailsObserver(private val viewModel: WalletViewModel) : DisposableSingleObserver<SpotAccountDetailResponse>() {
    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.postError(e,viewModel.cryptoSpotAccountState)
    }

    override fun onSuccess(t: SpotAccountDetailResponse) {
        viewModel.cryptoSpotAccountState.postValue(UIState.Success(t))
    }

}
