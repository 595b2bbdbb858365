/*
 * Subscribes to a stream of socket updates and posts each one to socketData. Errors are written to
 * the shared errors field and not to socketData.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.domain.model.socket.SocketDataResponse
import io.reactivex.subscribers.DisposableSubscriber

class SocketDataSubscriber(
    private val viewModel: GlobalStockHomeViewModel
): DisposableSubscriber<Any>() {

    /**
     * The base onStart requests Long.MAX_VALUE, so the upstream sends items without backpressure
     * limits.
     */
    override fun onStart() {
        super.onStart()
    }
    /**
     * On completion socketData keeps the last value that was posted.
     */
    override fun onComplete() {}

    override fun onError(t: Throwable) {
        viewModel.errors.value = t
        t.localizedMessage
    }

    override fun onNext(type: Any) {
        // Every item must be a SocketDataResponse, or this cast throws.
        val response = type as SocketDataResponse
        viewModel.socketData.postValue(response)
    }

}
