/*
 * Routes the AssetHomeConstData result into CryptoHomeViewModel. Success goes to
 * constDataLiveData, and failure goes to errorLiveData under the key "cryptoHomeConstDataError".
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import android.util.Pair
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.assets.AssetHomeConstData
import io.reactivex.observers.DisposableSingleObserver

class ConstDataObserver(private val cryptoHomeViewModel: CryptoHomeViewModel) :
    DisposableSingleObserver<AssetHomeConstData>() {
    /**
     * postValue can be called from a worker thread; LiveData then delivers the value to observers
     * on the main thread.
     */
    override fun onSuccess(assetHomeConstData: AssetHomeConstData) {
        cryptoHomeViewModel.constDataLiveData.postValue(assetHomeConstData)
    }

    override fun onError(e: Throwable) {
        cryptoHomeViewModel.errorLiveData.postValue(Pair("cryptoHomeConstDataError", ErrorHelper.fromThrowable( e)))
    }
}
