/*
 * Stores a socket connection response in socketResponse on success. A failure is written raw to
 * the shared errors state instead of going through setError.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.domain.model.socket.SocketResponse
import io.reactivex.observers.DisposableSingleObserver

class ConnectSocketObserver(private val _viewModel : GlobalStockHomeViewModel) : DisposableSingleObserver<SocketResponse>() {
    override fun onSuccess(response: SocketResponse) {
        _viewModel.socketResponse.value = response
    }

    override fun onError(e: Throwable) {
        _viewModel.errors.value = e
    }

}
