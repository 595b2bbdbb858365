/*
 * Streams socket price events into the view model: each item is posted to socketData, an error to
 * socketError, and completion is ignored.
 */
package com.pellator.Pluang.ui.watchlist

import com.pellator.domain.model.socket.SocketDataResponse
import io.reactivex.subscribers.DisposableSubscriber

class ReceiveSocketDataSubscriber(val viewModel: WatchlistViewModel) : DisposableSubscriber<SocketDataResponse>() {
    override fun onComplete() {
    }

    override fun onError(t: Throwable) {
        viewModel.socketError.postValue(t)
    }

    override fun onNext(data: SocketDataResponse) {
        viewModel.socketData.postValue(data)
    }
}
