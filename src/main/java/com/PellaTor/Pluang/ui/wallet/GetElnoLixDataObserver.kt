/*
 * Relays the holdings loaded by WalletViewModel.getElnoLixData to elnoLixState: success is posted
 * as UIState.Success with postValue, and a failure goes to CommonHelpers.postError.
 */
package com.pellator.Pluang.ui.wallet

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.wallet.crypto.CryptoSpotHoldingsResponse
import io.reactivex.observers.DisposableSingleObserver

class GetElnoLixDataObserver(private val viewModel: WalletViewModel) : DisposableSingleObserver<CryptoSpotHoldingsResponse>() {
    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.postError(e,viewModel.elnoLixState)
    }

    override fun onSuccess(t: CryptoSpotHoldingsResponse) {
        viewModel.elnoLixState.postValue(UIState.Success(t))
    }

}
