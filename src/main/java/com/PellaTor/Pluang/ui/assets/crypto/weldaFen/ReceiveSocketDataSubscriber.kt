/*
 * Forwards each streamed socket message to socketData and a stream failure to socketError;
 * completion changes nothing.
 */
package com.pellator.Pluang.ui.assets.crypto.weldaFen

import com.pellator.domain.model.socket.SocketDataResponse
import io.reactivex.subscribers.DisposableSubscriber

class ReceiveSocketDataSubscriber(private val viewModel: WeldaFenViewModel) :
    DisposableSubscriber<SocketDataResponse>() {
    override fun onComplete() {

    }


    override fun onStart() {
        // RxJava's default onStart requests an unbounded number of items, so without this call no
        // message would arrive.
        super.onStart()
    }
    override fun onError(t: Throwable) {
        viewModel.socketError.value = t

    }

    override fun onNext(t: SocketDataResponse?) {
        viewModel.socketData.postValue(t)
    }

}
