/*
 * Routes clicks from the report summary screen and its confirmation dialog through one listener,
 * picked by an integer action. Action 0 navigates back and 1 sends a report for the fragment's
 * start and end dates. Actions 2–3 open the date picker with false and 4–5 with true. Any other
 * value dismisses a bottom sheet.
 */
package reportsummary

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.reports.transactioHistory.TransactionHistoryReportSummaryFragment
import com.pellator.domain.model.report.TransactionReportRequest

// action selects the handler; target is the fragment, or the dialog for the default case
class ReportSummaryClickListener(private val target: Any, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Target is cast without a check, so each action must be paired with the matching target
        // type or the click throws ClassCastException.
        when (action) {
            0 -> (target as TransactionHistoryReportSummaryFragment).activity?.onBackPressed()
            1 -> {
                val fragment = target as TransactionHistoryReportSummaryFragment
                fragment.taxReportViewModel.sendTransactionReport(
                    TransactionReportRequest(
                        fragment.startDate,
                        fragment.endDate
                    )
                )
            }
            2 -> (target as TransactionHistoryReportSummaryFragment).showDatePicker(false)
            3 -> (target as TransactionHistoryReportSummaryFragment).showDatePicker(false)
            4 -> (target as TransactionHistoryReportSummaryFragment).showDatePicker(true)
            5 -> (target as TransactionHistoryReportSummaryFragment).showDatePicker(true)
            else -> {
                val dialog = target as BaseBottomSheetDialog
                // Dismisses only while showing, so a second tap does nothing.
                if (dialog.isShowing) dialog.dismiss()
            }
        }
    }
}
