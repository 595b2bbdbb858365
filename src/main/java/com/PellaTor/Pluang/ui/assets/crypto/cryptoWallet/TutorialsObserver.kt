/*
 * Carries the answer of getTutorials into sendReceiveTutorialState, as UIState.Success or through
 * ViewUtils.setError with that LiveData.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoSendReceiveTutorialResponse

import io.reactivex.observers.DisposableSingleObserver

import app.mapper.ViewUtils

class TutorialsObserver(private val viewModel: CryptoWalletViewModel) : DisposableSingleObserver<CryptoSendReceiveTutorialResponse>() {

    /**
     * This is the first write this state gets per request, since getTutorials sets no loading
     * value.
     */
    override fun onSuccess(response: CryptoSendReceiveTutorialResponse) {
        viewModel.sendReceiveTutorialState.value = UIState.Success(response)
    }

    override fun onError(e: Throwable) {
        ViewUtils.setError(e, viewModel.sendReceiveTutorialState)
    }
}
