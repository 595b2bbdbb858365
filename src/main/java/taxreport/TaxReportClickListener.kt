/*
 * Routes clicks on the tax report summary screen to fragment actions, picking each action by the
 * caseId fixed when the listener is built, not by the clicked view. The actions use state held on
 * the fragment (click action, tax year, asset class), which the state observer's filters branch
 * writes.
 */
package taxreport

import android.view.View
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.reports.tax.TaxReportSummaryFragment
import com.pellator.domain.model.report.TaxReportRequest

/**
 * Click handler for the views of [TaxReportSummaryFragment]; [caseId] selects the action.
 */
class TaxReportClickListener(
    val fragment: TaxReportSummaryFragment,
    val caseId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseId) {

            // Case 0 goes back through the host activity and does nothing if the fragment is
            // detached, since activity is then null.
            0 -> {
                fun goBack() {
                    fragment.activity?.onBackPressed()
                }
                goBack()
            }

            1 -> {
                fun openDisclaimer() {
                    // The target is the click action saved from the filters response, and it stays
                    // null until that response arrives.
                    fragment.startActivity(
                        WebViewActivity.createHeaderIntent(
                            fragment.requireActivity(),
                            fragment.clickAction?.target,
                            true
                        )
                    )
                    fragment.logTaxReportEvent("report_disclaimer_clicked", false)
                }
                openDisclaimer()
            }

            2 -> {
                // Uses the year and asset class last set from the filters response; the result
                // comes back through the observer's send-to-email branch.
                fun sendReportToEmail() {
                    val taxReportRequest =
                        TaxReportRequest(fragment.taxYear, fragment.assetClass)
                    fragment.taxReportViewModel.sendTaxReport(taxReportRequest)
                }
                sendReportToEmail()
            }

            // Ids 3 and 4 both open the sheet with true, while 5 and any other id open it with
            // false.
            3 -> {
                fun showFirstFilterSheet() {
                    fragment.showFilterBottomSheet(true)
                }
                showFirstFilterSheet()
            }

            4 -> {
                fun showFirstFilterSheet() {
                    fragment.showFilterBottomSheet(true)
                }
                showFirstFilterSheet()
            }

            5 -> {
                fun showSecondFilterSheet() {
                    fragment.showFilterBottomSheet(false)
                }
                showSecondFilterSheet()
            }

            else -> {
                fun showSecondFilterSheet() {
                    fragment.showFilterBottomSheet(false)
                }
                showSecondFilterSheet()
            }
        }
    }

}
