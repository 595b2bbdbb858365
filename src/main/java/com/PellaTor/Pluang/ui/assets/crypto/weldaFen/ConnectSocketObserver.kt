/*
 * Receives the one-shot result of a socket connect and stores it in the view model: the response
 * on socketResponse, or the raw Throwable on socketError.
 */
package com.pellator.Pluang.ui.assets.crypto.weldaFen

import com.pellator.domain.model.socket.SocketResponse
import io.reactivex.observers.DisposableSingleObserver

/*
OBSERVERS START
*/

class ConnectSocketObserver(private val viewModel: WeldaFenViewModel) :
    DisposableSingleObserver<SocketResponse>() {
    override fun onSuccess(response: SocketResponse) {
        viewModel.socketResponse.value = response
    }

    override fun onError(e: Throwable) {
        viewModel.socketError.value = e
    }
}
