/*
 * Delivers the result of the announcement request to CryptoHomeViewModel. It posts the response to
 * announcementLiveData, or a keyed ErrorModel to the shared errorLiveData.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import android.util.Pair
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.assets.crypto.CryptoFullScreenAnnouncementResponse
import io.reactivex.observers.DisposableSingleObserver

class AnnouncementObserver(private val cryptoHomeViewModel: CryptoHomeViewModel) :
    DisposableSingleObserver<CryptoFullScreenAnnouncementResponse>() {
    override fun onSuccess(response: CryptoFullScreenAnnouncementResponse) {
        cryptoHomeViewModel.announcementLiveData.postValue(response)
    }

    override fun onError(e: Throwable) {
        // errorLiveData is shared by several requests, and this key string is the only thing that
        // marks the failure as coming from the announcement call.
        cryptoHomeViewModel.errorLiveData.postValue(Pair("cryptoAdpStateAnnouncemetError", ErrorHelper.fromThrowable( e)))
    }
}
