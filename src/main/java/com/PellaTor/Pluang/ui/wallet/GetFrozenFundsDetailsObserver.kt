/*
 * Receives the zipped frozen-funds response that WalletViewModel.getFrozenFundsDetails builds from
 * two requests, and posts it to cryptoFrozenFundsState; any failure of either request goes to
 * CommonHelpers.postError.
 */
package com.pellator.Pluang.ui.wallet

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.wallet.crypto.CryptoWalletFrozenFundsResponse
import io.reactivex.observers.DisposableSingleObserver

class GetFrozenFundsDetailsObserver(private val viewModel: WalletViewModel) : DisposableSingleObserver<CryptoWalletFrozenFundsResponse>() {
    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.postError(e,viewModel.cryptoFrozenFundsState)
    }

    override fun onSuccess(t: CryptoWalletFrozenFundsResponse) {
        viewModel.cryptoFrozenFundsState.postValue(UIState.Success(t))
    }
}
