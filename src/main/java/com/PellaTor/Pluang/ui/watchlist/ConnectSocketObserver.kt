/*
 * Carries the outcome of the socket connection started by WatchlistViewModel.connectSocket into
 * socketResponse: success is wrapped in UIState.Success, and a failure goes with that LiveData to
 * CommonHelpers.setError.
 */
package com.pellator.Pluang.ui.watchlist

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.socket.SocketResponse
import io.reactivex.observers.DisposableSingleObserver

class ConnectSocketObserver(val viewModel: WatchlistViewModel) : DisposableSingleObserver<SocketResponse>() {
    override fun onSuccess(response: SocketResponse) {
        viewModel.socketResponse.value = UIState.Success(response)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.socketResponse)
    }
}
