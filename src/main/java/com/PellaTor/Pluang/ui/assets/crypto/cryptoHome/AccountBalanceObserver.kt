/*
 * Receives the result of the crypto account balance request and hands it to CryptoHomeViewModel. A
 * success posts the response to accountBalanceLiveData, and a failure posts a keyed error pair to
 * errorLiveData.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import android.util.Pair
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.assets.crypto.CryptoAccountBalanceResponse
import io.reactivex.observers.DisposableSingleObserver

class AccountBalanceObserver(private val cryptoHomeViewModel: CryptoHomeViewModel) :
    DisposableSingleObserver<CryptoAccountBalanceResponse>() {
    override fun onSuccess(response: CryptoAccountBalanceResponse) {
        cryptoHomeViewModel.accountBalanceLiveData.postValue(response)
    }

    override fun onError(e: Throwable) {
        // Several requests report failures to errorLiveData. The "cryptoAccountBalanceError" key
        // is what marks this failure as the balance call.
        cryptoHomeViewModel.errorLiveData.postValue(Pair("cryptoAccountBalanceError", ErrorHelper.fromThrowable( e)))
    }
}
