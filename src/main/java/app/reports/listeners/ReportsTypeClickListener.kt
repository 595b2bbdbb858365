/*
 * Handles clicks on the report type selection screen by type: 0 goes back, 1 opens the tax report
 * summary, and any other value opens the transaction history summary. Both summaries go through
 * replaceFragment on the same container id and log a tab click event.
 */
package app.reports.listeners

import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.reports.ReportsTypeSelectionFragment
import com.pellator.Pluang.ui.reports.tax.TaxReportSummaryFragment
import com.pellator.Pluang.ui.reports.transactioHistory.TransactionHistoryReportSummaryFragment
import com.pellator.Pluang.utils.replaceFragment

class ReportsTypeClickListener(
    private val fragment: ReportsTypeSelectionFragment,
    private val type : Int) : View.OnClickListener {

    override fun onClick(view: View?) {
            when(type){
                0->{
                    fragment.activity?.onBackPressed()
                }
                1->{
                    // When the fragment is not attached, activity is null, so nothing is replaced,
                    // but the event below is still tracked.
                    fragment.activity?.let {
                        // A new fragment instance is made on every click and tagged with its class
                        // name.
                        it.replaceFragment(
                            R.id.container_usd_yield_on_boarding,
                            TaxReportSummaryFragment(),
                            "TaxReportSummaryFragment", true
                        )
                    }
                    fragment.eventHelper.trackEventWithFlag("tax_report_tab_clicked", true)

                }
                else->{
                    fragment.activity?.let {
                        it.replaceFragment(
                            R.id.container_usd_yield_on_boarding,
                            TransactionHistoryReportSummaryFragment(),
                            "TransactionHistoryReportSummaryFragment", true
                        )
                    }
                    fragment.eventHelper.trackEventWithFlag("txn_report_tab_clicked", true)
                }
            }
    }

}
