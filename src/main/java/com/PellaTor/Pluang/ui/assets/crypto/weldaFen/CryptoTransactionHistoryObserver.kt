/*
 * Delivers a transaction-history load to WeldaFenViewModel. Data goes to transactions, and a
 * failure becomes a Pair of the key "cryptoTransactionHistoryError" and the ErrorModel from
 * ErrorHelper.fromThrowable. The separateError flag only picks where that pair goes: false, the
 * default, uses the shared dataError, and true uses transactionHistoryError.
 */
package com.pellator.Pluang.ui.assets.crypto.weldaFen

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData
import io.reactivex.observers.DisposableSingleObserver

class CryptoTransactionHistoryObserver(
    private val viewModel: WeldaFenViewModel,
    private val separateError:Boolean=false
) :
    DisposableSingleObserver<TransactionsResponseData>() {
    override fun onSuccess(transactionsResponseData: TransactionsResponseData) {
        viewModel.transactions.value = transactionsResponseData
    }

    override fun onError(e: Throwable) {
        if(!separateError) {
            viewModel.dataError.value = Pair(
                "cryptoTransactionHistoryError",
                ErrorHelper.fromThrowable(e)
            )
        }
        else{
            viewModel.transactionHistoryError.value = Pair(
                "cryptoTransactionHistoryError",
                ErrorHelper.fromThrowable(e)
            )
        }
    }
}
