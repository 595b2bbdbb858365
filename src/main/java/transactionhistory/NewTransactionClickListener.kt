package transactionhistory

import android.view.View
import com.pellator.Pluang.ui.transactionHistory.TransactionHistoryIntents
import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity

class NewTransactionClickListener(
    private val activity: NewTransactionActivity,
    private val action: Int
) : View.OnClickListener{
    override fun onClick(view: View?) {
        // Action 0 goes back; any other value opens the reports screen.
        when (action) {
            0 -> activity.onBackPressed()
            else -> activity.startActivity(TransactionHistoryIntents.reports(activity, true))
        }
    }
}
