/*
 * Reports the outcome of opening a socket connection to CryptoHomeViewModel. The connection it was
 * built for picks the target LiveData, and any failure goes to socketErrorLiveData.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import com.pellator.domain.base.SocketConnection
import com.pellator.domain.model.socket.SocketResponse
import io.reactivex.observers.DisposableSingleObserver

class SocketConnectObserver(private val socketConnection : SocketConnection,private val cryptoHomeViewModel: CryptoHomeViewModel) :
    DisposableSingleObserver<SocketResponse>() {
    override fun onSuccess(response: SocketResponse) {
        // setValue, unlike postValue, must run on the main thread, so this relies on the connect
        // Single delivering there.
        if (socketConnection == SocketConnection.ORDER_BOOK_PRICING) cryptoHomeViewModel.orderBookSocketLiveData.setValue(response)
        else cryptoHomeViewModel.socketResponseLiveData.setValue(response)
    }

    override fun onError(e: Throwable) {
        cryptoHomeViewModel.socketErrorLiveData.setValue(e)
    }

}
