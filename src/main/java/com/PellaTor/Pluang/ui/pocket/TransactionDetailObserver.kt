/*
 * Completes getPocketTransactionDetail for one orderId: the PocketTransactionDetailResponse
 * becomes UIState.Success on transactionDetailState, and a Throwable is given with that state to
 * CommonHelpers.setError after the loading step.
 */
package com.pellator.Pluang.ui.pocket

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.pocket.PocketTransactionDetailResponse
import io.reactivex.observers.DisposableSingleObserver

class TransactionDetailObserver(private val viewModel: PocketViewModel) : DisposableSingleObserver<PocketTransactionDetailResponse>() {
    override fun onSuccess(t: PocketTransactionDetailResponse) {
        viewModel.transactionDetailState.value = UIState.Success(t)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.transactionDetailState)
    }
}
