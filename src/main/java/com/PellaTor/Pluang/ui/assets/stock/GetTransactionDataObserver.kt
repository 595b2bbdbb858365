/*
 * Receives the result of StockOrderDetailViewModel.getTransactionData and stores it in
 * transactionDetailState as UIState.Success, or hands the error with that LiveData to
 * ViewUtils.setError.
 */
package com.pellator.Pluang.ui.assets.stock

import app.mapper.ViewUtils
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.wallet.transactionHistory.TransactionDetailsResponse
import io.reactivex.observers.DisposableSingleObserver

class GetTransactionDataObserver(val viewModel: StockOrderDetailViewModel) : DisposableSingleObserver<TransactionDetailsResponse>() {

    override fun onError(e: Throwable) {
        ViewUtils.setError(e, viewModel.transactionDetailState)

    }

    override fun onSuccess(transactionDetailResponse: TransactionDetailsResponse) {
        // Setting value rather than posting it requires the main thread.
        viewModel.transactionDetailState.value = UIState.Success(transactionDetailResponse)

    }
}
