/*
 * Delivers the result of GoldHomeViewModel.getTransactions, which marks transactionsLiveData as
 * loading before the request. This observer then replaces that loading state with the outcome.
 */
package com.pellator.Pluang.ui.assets.gold.goldHome

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData
import io.reactivex.observers.DisposableSingleObserver

/**
 * Publishes the transactions response as Success. Errors are passed to CommonHelpers.setError
 * together with transactionsLiveData.
 */
class TransactionsObserver(private val viewModel: GoldHomeViewModel) : DisposableSingleObserver<TransactionsResponseData?>() {
    /**
     * Assigns value directly, so the use case must deliver on the main thread, as LiveData's
     * setValue requires.
     */
    override fun onSuccess(response: TransactionsResponseData) {
        viewModel.transactionsLiveData.value = UIState.Success(response)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.transactionsLiveData)
    }
}
