/*
 * Receives the single result of StockOrderDetailViewModel.cancelGlobalPendingOrder: a success is
 * stored in that view model's cancelOrderState as UIState.Success, and an error is passed with the
 * same LiveData to ViewUtils.setError.
 */
package com.pellator.Pluang.ui.assets.stock

import app.mapper.ViewUtils
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.wallet.transactionHistory.TransactionDetailsResponse
import io.reactivex.observers.DisposableSingleObserver

class CancelGlobalPendingOrderObserver(val viewModel: StockOrderDetailViewModel) : DisposableSingleObserver<TransactionDetailsResponse>() {

    override fun onError(e: Throwable) {
        ViewUtils.setError(e, viewModel.cancelOrderState)
    }

    override fun onSuccess(stockOrderCancelledResponse: TransactionDetailsResponse) {
        // Setting value rather than posting it requires this callback to run on the main thread.
        viewModel.cancelOrderState.value = UIState.Success(stockOrderCancelledResponse)
    }

}
