/*
 * Turns each RxJava TransactionsResponseData emission into a page from the pagination source.
 * Modes 2, 4 and 5 call buildPageZeroIndexed, while 0, 1, 3 and every other value call
 * buildPageOneIndexed. initialPage is passed unchanged to whichever builder runs.
 */
package app.calendar

import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.TransactionHistoryPaginationSource
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData
import io.reactivex.functions.Function

/** Maps a transactions response to a page; [mode] selects which page builder is used. */
class TransactionResponseMapper(val source: TransactionHistoryPaginationSource, val initialPage: Int, val mode: Int) : Function<Any, Any> {

    override fun apply(o: Any): Any {
        // Mode is fixed at construction, so every emission through one mapper takes the same
        // branch. Every branch casts the input, so a value that is not a response throws
        // ClassCastException.
        return when (mode) {
            0 -> {
                val transactionsResponseData = o as TransactionsResponseData
                source.buildPageOneIndexed(transactionsResponseData, initialPage)
            }
            1 -> {
                val transactionsResponseData2 = o as TransactionsResponseData
                source.buildPageOneIndexed(transactionsResponseData2, initialPage)
            }
            2 -> {
                val transactionsResponseData3 = o as TransactionsResponseData
                source.buildPageZeroIndexed(transactionsResponseData3, initialPage)
            }
            3 -> {
                val transactionsResponseData4 = o as TransactionsResponseData
                source.buildPageOneIndexed(transactionsResponseData4, initialPage)
            }
            4 -> {
                val transactionsResponseData5 = o as TransactionsResponseData
                source.buildPageZeroIndexed(transactionsResponseData5, initialPage)
            }
            5 -> {
                val transactionsResponseData6 = o as TransactionsResponseData
                source.buildPageZeroIndexed(transactionsResponseData6, initialPage)
            }
            else -> {
                val transactionsResponseData7 = o as TransactionsResponseData
                source.buildPageOneIndexed(transactionsResponseData7, initialPage)
            }
        }
    }
}
