/*
 * Delivers the order book snapshot requested by getAssetOrderBook, which has already posted
 * Loading. Success is wrapped in UIState.Success, and a failure goes through postError, both into
 * orderBookLiveData.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.crypto.CryptoOrderBookData
import app.mapper.ViewUtils.postError
import io.reactivex.observers.DisposableSingleObserver

class OrderBookObserver(private val cryptoHomeViewModel: CryptoHomeViewModel) : DisposableSingleObserver<CryptoOrderBookData>() {
    override fun onError(e: Throwable) {
        postError(e, cryptoHomeViewModel.orderBookLiveData)
    }

    override fun onSuccess(response: CryptoOrderBookData) {
        cryptoHomeViewModel.orderBookLiveData.postValue(UIState.Success(response))
    }

}
