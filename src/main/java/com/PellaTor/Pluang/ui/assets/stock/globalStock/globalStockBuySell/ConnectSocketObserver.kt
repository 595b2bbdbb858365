/*
 * Publishes a socket connection result on the view model: the SocketResponse goes to
 * socketResponseLiveData, or the raw Throwable goes to socketErrorLiveData.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import com.pellator.domain.model.socket.SocketResponse
import io.reactivex.observers.DisposableSingleObserver

class ConnectSocketObserver(
    private val viewModel: NewGlobalStockBuySellViewModel,
) : DisposableSingleObserver<Any>() {

    override fun onSuccess(t: Any) {
        // Any other result type makes this cast throw.
        val response = t as SocketResponse
        viewModel.socketResponseLiveData.value = response
    }

    override fun onError(e: Throwable) {
        viewModel.socketErrorLiveData.value = e
    }
}
