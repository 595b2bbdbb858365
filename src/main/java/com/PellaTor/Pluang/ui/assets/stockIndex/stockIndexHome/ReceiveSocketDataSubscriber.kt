/*
 * Feeds each pricing socket message from receiveSocketData into socketDataLiveData, and a stream
 * failure into socketErrorLiveData, which connection failures share.
 */
package com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome

import com.pellator.domain.model.socket.SocketDataResponse
import io.reactivex.subscribers.DisposableSubscriber

class ReceiveSocketDataSubscriber(private val viewModel: StockIndexHomeViewModel) :
    DisposableSubscriber<SocketDataResponse?>() {

    override fun onStart() {
        super.onStart()
    }

    override fun onNext(response: SocketDataResponse?) {
        // postValue works off the main thread, but quick successive posts keep only the last
        // value.
        viewModel.socketDataLiveData.postValue(response)
    }

    override fun onError(t: Throwable) {
        viewModel.socketErrorLiveData.value = t
        t.localizedMessage
    }

    override fun onComplete() {
    }
}
