/*
 * Receives the one-time result of opening the pricing socket and hands it to the view model: the
 * response goes to socketLiveData, and any failure goes to socketErrorLiveData.
 */
package com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome

import com.pellator.domain.model.socket.SocketResponse
import io.reactivex.observers.DisposableSingleObserver

class ConnectSocketObserver(private val viewModel: StockIndexHomeViewModel) :
    DisposableSingleObserver<SocketResponse>() {
    override fun onSuccess(response: SocketResponse) {
        viewModel.socketLiveData.value = response
    }

    override fun onError(e: Throwable) {
        viewModel.socketErrorLiveData.value = e
    }
}
