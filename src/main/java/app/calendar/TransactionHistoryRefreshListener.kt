/*
 * Connects the fragment's transaction list to two sources: paged rows arriving from an RxJava
 * stream and the swipe gesture. Items that arrive while the adapter is null are dropped.
 */
package app.calendar

import androidx.paging.PagingData
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.adapter.TransactionHistoryModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.TransactionHistoryFragment
import io.reactivex.functions.Consumer

/** Feeds paging data into the fragment's adapter and handles swipe-to-refresh. */
class TransactionHistoryRefreshListener(val fragment: TransactionHistoryFragment) : Consumer<Any>, SwipeRefreshLayout.OnRefreshListener {

    override fun accept(o: Any) {
        // The unchecked cast means any non-PagingData item throws here.
        val pagingData = o as PagingData<TransactionHistoryModel>
        val transactionHistoryAdapter = fragment.transactionHistoryAdapter
        if (transactionHistoryAdapter != null) {
            transactionHistoryAdapter.submitData(fragment.lifecycle, pagingData)
        }
    }

    override fun onRefresh() {
        fragment.reloadTransactions()
        // The spinner is cleared at once rather than when the reload finishes. binding must be
        // non-null, or this line throws.
        fragment.binding!!.refreshLayout.isRefreshing = false
    }
}
