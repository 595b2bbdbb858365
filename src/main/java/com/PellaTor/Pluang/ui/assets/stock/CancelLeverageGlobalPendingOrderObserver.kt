/*
 * Handles the result of cancelLeverageGlobalPendingOrder the same way as the plain cancel, writing
 * into the same cancelOrderState, so an observer of that state cannot tell which cancel route
 * produced it.
 */
package com.pellator.Pluang.ui.assets.stock

import app.mapper.ViewUtils
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.wallet.transactionHistory.TransactionDetailsResponse
import io.reactivex.observers.DisposableSingleObserver

class CancelLeverageGlobalPendingOrderObserver(val viewModel: StockOrderDetailViewModel) : DisposableSingleObserver<TransactionDetailsResponse>() {

    override fun onError(e: Throwable) {
        ViewUtils.setError(e, viewModel.cancelOrderState)
    }

    override fun onSuccess(stockOrderCancelledResponse: TransactionDetailsResponse) {
        // Setting value rather than posting it requires this callback to run on the main thread.
        viewModel.cancelOrderState.value = UIState.Success(stockOrderCancelledResponse)
    }

}
