/*
 * Sends a row click to the adapter's seeAllClick callback with the TransactionsListData captured
 * when the listener was built. Nothing is read from the clicked view, whose argument is ignored.
 */
package app.transactionhistory

import android.view.View
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.adapter.ProcessTransactionAdapter
import com.pellator.domain.model.wallet.transactionHistory.TransactionsListData

class TransactionClickListener(
    private val adapter: ProcessTransactionAdapter,
    private val item: TransactionsListData,
    private val caseId: Int
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        // Every caseId forwards the same item to seeAllClick.
        when (caseId) {
            0 -> adapter.seeAllClick.onTransactionClick(item)
            else -> adapter.seeAllClick.onTransactionClick(item)
        }
    }
}
