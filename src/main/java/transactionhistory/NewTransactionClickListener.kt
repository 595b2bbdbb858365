/*
 * Handles the transaction history screen's two buttons. Action 0 acts like the back button, and
 * any other value opens ReportsActivity, with true passed to its createIntent.
 */
package transactionhistory

import com.pellator.Pluang.ui.reports.ReportsActivity
import android.view.View
import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity

class NewTransactionClickListener(
    private val activity: NewTransactionActivity,
    private val action: Int
) : View.OnClickListener{
    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.onBackPressed()
            else -> activity.startActivity(ReportsActivity.createIntent(activity, true))
        }
    }
}
