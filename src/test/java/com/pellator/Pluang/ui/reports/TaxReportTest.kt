package com.pellator.Pluang.ui.reports

import android.app.Activity
import android.widget.TextView
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.reports.tax.TaxReportSummaryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.sql.Timestamp
import java.util.Calendar

/**
 * J57: the tax report by e-mail, as the profile's Reports opens it: the tax type shows this year's
 * summary of all assets (the first year and class of the filters), and Send asks the server, which
 * mails the report of that year to the user.
 */
@RunWith(RobolectricTestRunner::class)
class TaxReportTest {

    private val server = LoginTestSupport.backend()

    @Test
    fun taxTypeShowsTheYearsSummaryAndMailsItsReport() {
        val id = "tax-" + System.nanoTime()
        server.state.goldHistory.add(0, mutableMapOf<String, Any>(
            "id" to id, "transactionType" to "gold_transaction", "transactionSubType" to "buy",
            "transactionStatus" to "successful", "title" to "Buy gold", "amount" to 1_000_000.0,
            "quantity" to 0.5, "unitPrice" to 2_000_000.0, "date" to Timestamp(System.currentTimeMillis())
        ))
        try {
            LoginTestSupport.signIn(server)
            val caller = Robolectric.buildActivity(Activity::class.java).get()
            val reports = LoginTestSupport.launch<ReportsActivity>(ReportsActivity.createIntent(caller, false))
            val types = reports.supportFragmentManager.fragments.filterIsInstance<ReportsTypeSelectionFragment>().single()
            types.view!!.findViewById<android.view.View>(com.PellaTor.R.id.layout_tax_report).performClick()

            val tax = { reports.supportFragmentManager.fragments.filterIsInstance<TaxReportSummaryFragment>().singleOrNull() }
            assertTrue(idleUntil { (tax()?.binding?.llItems?.childCount ?: 0) == 3 })
            val year = Calendar.getInstance().get(Calendar.YEAR).toString()
            assertEquals(year, tax()!!.taxYear)
            assertEquals("all", tax()!!.assetClass)
            assertEquals("Summary $year", tax()!!.binding!!.tvTaxSummary.text.toString())

            tax()!!.binding!!.btnSendEmail.performClick()
            assertTrue(idleUntil { server.state.messages.any { it.text.startsWith("Tax report $year (all)") } })
            // The sent dialog, among those shown (another screen's dialog may show after it).
            val sent = reports.getString(com.PellaTor.R.string.tax_report_sent_title)
            assertTrue(ShadowDialog.getShownDialogs().map { it.javaClass.name }.toString(), idleUntil {
                ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(com.PellaTor.R.id.tv_title)?.text?.toString() == sent }
            })
        } finally {
            // Other tests list the gold history too.
            server.state.goldHistory.removeIf { it["id"] == id }
        }
    }
}
