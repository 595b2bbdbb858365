/*
 * Receives the result of StockOrderDetailViewModel.refreshTransaction and stores it in
 * refreshPopupState as UIState.Success, or hands the error with that LiveData to
 * ViewUtils.setError.
 */
package com.pellator.Pluang.ui.assets.stock

import app.mapper.ViewUtils
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.wallet.transactionHistory.RefreshPopupResponseData
import io.reactivex.observers.DisposableSingleObserver

class RefreshTransactionObserver(val viewModel: StockOrderDetailViewModel) : DisposableSingleObserver<RefreshPopupResponseData>() {

    override fun onError(e: Throwable) {
        ViewUtils.setError(e, viewModel.refreshPopupState)
    }

    override fun onSuccess(refreshPopupResponseData: RefreshPopupResponseData) {
        // Setting value rather than posting it requires the main thread.
        viewModel.refreshPopupState.value = UIState.Success(refreshPopupResponseData)

    }
}
