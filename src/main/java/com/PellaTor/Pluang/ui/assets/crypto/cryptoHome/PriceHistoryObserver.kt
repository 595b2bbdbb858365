/*
 * Posts a price history to priceHistoryLiveData, paired with the key the observer was built with,
 * or posts a keyed ErrorModel to errorLiveData on failure.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import android.util.Pair
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.assets.crypto.CryptoPriceHistoryResponse
import io.reactivex.observers.DisposableSingleObserver

/**
 * CryptoHomeViewModel passes the requested time frame as assetKey, so each result carries the
 * frame it belongs to.
 */
class PriceHistoryObserver(private val cryptoHomeViewModel: CryptoHomeViewModel, private val assetKey:String) :
    DisposableSingleObserver<CryptoPriceHistoryResponse>() {
    override fun onSuccess(response: CryptoPriceHistoryResponse) {
        cryptoHomeViewModel.priceHistoryLiveData.postValue(Pair(assetKey,response))
    }

    override fun onError(e: Throwable) {
        cryptoHomeViewModel.errorLiveData.postValue(Pair("cryptoPriceHistoryError", ErrorHelper.fromThrowable( e)))
    }
}
