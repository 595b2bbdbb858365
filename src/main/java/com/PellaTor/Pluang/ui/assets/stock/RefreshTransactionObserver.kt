package com.pellator.Pluang.ui.assets.stock

import mapper.setError
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.wallet.transactionHistory.RefreshPopupResponseData
import io.reactivex.observers.DisposableSingleObserver

/**
 * Feeds refreshPopupState. setValue throws off the main thread, so subscribe with main-thread
 * delivery.
 */
class RefreshTransactionObserver(val viewModel: StockOrderDetailViewModel) : DisposableSingleObserver<RefreshPopupResponseData>() {

    override fun onError(e: Throwable) {
        e.setError(viewModel.refreshPopupState)
    }

    override fun onSuccess(refreshPopupResponseData: RefreshPopupResponseData) {
        viewModel.refreshPopupState.value = UIState.Success(refreshPopupResponseData)

    }
}
