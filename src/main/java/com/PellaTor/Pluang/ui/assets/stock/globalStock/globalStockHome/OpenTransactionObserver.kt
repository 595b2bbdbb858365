/*
 * Turns a transactions response into rows for the open-transactions list. Each raw transaction is
 * mapped by TransactionMapper with the application context and wrapped as a
 * TransactionHistoryModel.TransactionResponse. The rows are published with totalElements on
 * openTransactions, and errors go to the same state.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.TransactionMapper
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.adapter.TransactionHistoryModel
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData
import app.mapper.ViewUtils.setError
import io.reactivex.observers.DisposableSingleObserver

class OpenTransactionObserver(private val viewModel : GlobalStockHomeViewModel) : DisposableSingleObserver<TransactionsResponseData>() {
    override fun onError(e: Throwable) {
        setError(e, viewModel.openTransactions)
    }

    override fun onSuccess(trsanctionResponseData: TransactionsResponseData) {
        // A new list is built on each success, so an earlier result never leaks into this one.
        val listTransaction = ArrayList<TransactionHistoryModel.TransactionResponse>()
        // When transactions is null, the safe call skips the loop and an empty list is still
        // published as a success.
        trsanctionResponseData.transactions?.forEach {
            listTransaction.add(
                TransactionHistoryModel.TransactionResponse(
                    TransactionMapper.toTransactionModel(
                        it,
                        MainApplication.getAppContext()
                    )
                )
            )
        }
        // For a response with 2 transactions and totalElements 15, the state becomes
        // Success(Pair(15, list of 2 rows)).
        viewModel.openTransactions.value = UIState.Success(Pair(trsanctionResponseData.totalElements, listTransaction))
    }
}
