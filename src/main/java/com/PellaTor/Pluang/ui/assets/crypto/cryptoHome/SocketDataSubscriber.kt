/*
 * Forwards every message of a subscribed socket stream to socketDataLiveData, and sets
 * socketErrorLiveData if the stream fails.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import com.pellator.domain.model.socket.SocketDataResponse
import io.reactivex.subscribers.DisposableSubscriber

class SocketDataSubscriber(private val cryptoHomeViewModel: CryptoHomeViewModel) :
    DisposableSubscriber<SocketDataResponse>() {
    override fun onStart() {
        // The inherited onStart requests an unbounded number of items, so this subscriber never
        // throttles the stream.
        super.onStart()
    }

    /**
     * Completion posts nothing, so socketDataLiveData keeps the last message it received.
     */
    override fun onComplete() {

    }

    override fun onError(t: Throwable) {
        cryptoHomeViewModel.socketErrorLiveData.setValue(t)
        t.localizedMessage
    }

    override fun onNext(data: SocketDataResponse) {
        cryptoHomeViewModel.socketDataLiveData.postValue(data)
    }

}
